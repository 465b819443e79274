/*
 * Thread-safe lazy value: the first getValue runs the initializer under a lock, stores the result
 * and drops the initializer. Later calls return the stored value without locking. A sentinel marks
 * the not-yet-computed state, so a computed null still counts as initialized.
 */
package unnamed;

import java.io.Serializable;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
   public volatile Object _value;
   public Function0<? extends T> initializer;
   public final Object lock;

   /**
    * Serialization replaces this object with its value, forcing initialization first.
    */
   private final Object writeReplace() {
      return new InitializedLazyImpl<>(this.getValue());
   }

   public boolean isInitialized() {
      return this._value != UNINITIALIZED_VALUE.INSTANCE;
   }

   public String toString() {
      return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }

   public SynchronizedLazy(Function0<? extends T> initializer, Object lock) {
      this.initializer = initializer;
      this._value = UNINITIALIZED_VALUE.INSTANCE;
      if (lock == null) {
         lock = this;
      }

      this.lock = lock;
   }

   // 默认参数构造：mask 的第 2 位置位时不使用传入的 lock
   public SynchronizedLazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
      // Example: mask 2 discards the lock argument, so the instance locks on itself.
      this(initializer, (mask & 2) != 0 ? null : lock);
   }

   public T getValue() {
      Object value = this._value;
      if (value != UNINITIALIZED_VALUE.INSTANCE) {
         return (T)value;
      } else {
         synchronized(this.lock){
            // Rechecked under the lock so a thread that waited reuses the result instead of
            // running the initializer again.
            Object current = this._value;
            if (current == UNINITIALIZED_VALUE.INSTANCE) {
               current = this.initializer.invoke();
               this._value = current;
               this.initializer = null;
            }

            return (T)current;
         }
      }
   }

}
