/*
 * Holds a start and end time and serializes them to a fixed 16-byte form.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TimeRange {
    //开始时间
    public long startTime;
    //结束时间
    public long endTime;

    public TimeRange() {

    }

    public static int byteSize() {
        return 16;
    }

    /**
     * Writes both longs big-endian, start first, giving the 16 bytes byteSize reports.
     */
    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(out);
        dataOutputStream.writeLong(startTime);
        dataOutputStream.writeLong(endTime);
        return out.toByteArray();
    }
}
