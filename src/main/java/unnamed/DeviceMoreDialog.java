/*
 * Popup menu dialog of device actions that maps each tapped row to an action ID, passes it to an
 * ActionListener, then closes. create picks a slide-in theme only when the gravity is exactly
 * top-end. onCreate inflates the layout, positions the window, wires click and dismiss handling,
 * and shows one of two row sets chosen by isLocalMode. Dismissal, whether by a tap on a row or
 * outside the dialog, also calls the listener's onDismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 *设备-更多弹窗
 */
public class DeviceMoreDialog extends Dialog implements View.OnClickListener, Dialog.OnDismissListener {
    /**
     * Window gravity applied in onCreate.
     */
    public int gravity;
    public boolean isLocalMode = true;
    public boolean showSharePoint = false;
    /**
     * Action IDs passed to ActionListener.onAction, one per menu row, consecutive from 8195 to
     * 8202.
     */
    public static final int HOME_DEVICE_ADD_DEVICE = 8195;//添加设备
    public static final int HOME_DEVICE_ADD_GROUP = 8196;//分组管理
    public static final int HOME_DEVICE_ADD_BY_QRCODE = 8197;//扫码添加
    public static final int HOME_DEVICE_SREACH_LOCAL = 8198;//搜索本地设备
    public static final int HOME_DEVICE_CARD = 8199;//卡片
    public static final int HOME_ACCOUNT_MANAGER = 8200;//账号管理员
    public static final int HOME_ADD_ACCOUNT_DEVICE = 8201;//扫码添加账号
    public static final int HOME_SHARE_MANAGE = 8202;//分享管理
    public static DeviceMoreDialog create(Context _context, int gravity, boolean isLocalMode, boolean showSharePoint) {
        int themeResId = R.style.attr_dialog;
        // Needs exactly TOP|END; any other gravity, including TOP alone, keeps the default dialog
        // theme.
        if (gravity == (Gravity.TOP | Gravity.END)) {
            themeResId = R.style.right_in_dialog;
        }

        return new DeviceMoreDialog(_context, gravity, themeResId,isLocalMode, showSharePoint);
    }

    public ConstraintLayout addDeviceItem;
    public ConstraintLayout addGroupItem;
    public ConstraintLayout addByQrcodeItem;
    public ConstraintLayout searchLocalItem;
    public ConstraintLayout cardItem;
    public ConstraintLayout accountManagerItem;
    public ConstraintLayout addAccountDeviceItem;
    public ConstraintLayout shareManageItem;
    public ImageView sharePointImage;

    /**
     * Receives the chosen action ID, and a notice whenever the dialog closes.
     */
    public interface ActionListener {
        void onAction(int actionID);

        void onDismiss();
    }

    public static class EmptyActionListener implements ActionListener {
        @Override
        public void onAction(int actionID) {
        }

        @Override
        public void onDismiss() {
        }
    }

    /**
     * Starts as a no-op listener so onClick can call it before any listener is set.
     */
    public ActionListener actionListener = new EmptyActionListener();

    public DeviceMoreDialog(Context _context, int gravity, int themeResId,boolean isLocalMode, boolean showSharePoint) {
        super(_context, themeResId);
        this.gravity = gravity;
        this.isLocalMode = isLocalMode;
        this.showSharePoint = showSharePoint;
        // Touching outside the dialog dismisses it, and that dismissal reaches the listener's
        // onDismiss.
        setCanceledOnTouchOutside(true);
    }

    public DeviceMoreDialog setActionListener(ActionListener listener) {
        // A null listener is ignored and the current one kept; returns this for chaining.
        if (listener != null)
            actionListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Rows are matched by view identity; a click on any other view sends no action but still
        // dismisses.
        if (v == addDeviceItem) {
            actionListener.onAction(HOME_DEVICE_ADD_DEVICE);
        } else if (v == addByQrcodeItem) {
            actionListener.onAction(HOME_DEVICE_ADD_BY_QRCODE);
        } else if (v == searchLocalItem) {
            actionListener.onAction(HOME_DEVICE_SREACH_LOCAL);
        } else if (v == addGroupItem) {
            actionListener.onAction(HOME_DEVICE_ADD_GROUP);
        } else if (v == cardItem) {
            actionListener.onAction(HOME_DEVICE_CARD);
        } else if (v == accountManagerItem) {
            actionListener.onAction(HOME_ACCOUNT_MANAGER);
        } else if (v == addAccountDeviceItem) {
            actionListener.onAction(HOME_ADD_ACCOUNT_DEVICE);
        } else if (v == shareManageItem) {
            actionListener.onAction(HOME_SHARE_MANAGE);
        }
        // Every click closes the dialog, which in turn fires onDismiss on the listener.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dev_more_select_view);

        Window window = getWindow();
        if (null != window) {
            window.setGravity(gravity);
            // lp.y offsets the window vertically from its gravity position by a dimension
            // resource.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.y = getContext().getResources().getDimensionPixelSize(R.dimen.screen_size_88px);
            window.setAttributes(lp);
        }

        // Tablet-only status bar adjustments through StatusBarUtils.
        if (DeviceUtils.isTablet()) {
            StatusBarUtils.setLightStatusBar(getWindow(), false);
            StatusBarUtils.setTranslucent(getWindow(), false);
        }

        // These lookups need the layout set above; each id must exist in it, or the
        // setOnClickListener calls below throw.
        addDeviceItem = findViewById(R.id.home_device_add_device);
        addByQrcodeItem = findViewById(R.id.home_device_add_by_qrcode);
        searchLocalItem = findViewById(R.id.home_device_search_local);
        cardItem = findViewById(R.id.home_device_card);
        accountManagerItem = findViewById(R.id.home_device_account_manager);
        addAccountDeviceItem = findViewById(R.id.home_device_add_account_device);
        shareManageItem = findViewById(R.id.home_device_share_manage);
        sharePointImage = findViewById(R.id.tvSharePoint);

        addDeviceItem.setOnClickListener(this);
        addByQrcodeItem.setOnClickListener(this);
        searchLocalItem.setOnClickListener(this);
        cardItem.setOnClickListener(this);
        accountManagerItem.setOnClickListener(this);
        addAccountDeviceItem.setOnClickListener(this);
        shareManageItem.setOnClickListener(this);
        setOnDismissListener(this);

        // The group row is looked up and wired here; the mode switch below never hides or shows
        // it.
        addGroupItem = findViewById(R.id.home_device_add_group);
        addDeviceItem.setOnClickListener(this);
        addGroupItem.setOnClickListener(this);
        setOnDismissListener(this);

        // All rows except the share and group rows are hidden first; the branch then shows either
        // the four local rows or the three account rows.
        addDeviceItem.setVisibility(View.GONE);
        addByQrcodeItem.setVisibility(View.GONE);
        searchLocalItem.setVisibility(View.GONE);
        cardItem.setVisibility(View.GONE);
        accountManagerItem.setVisibility(View.GONE);
        addAccountDeviceItem.setVisibility(View.GONE);
        if(isLocalMode){
            addDeviceItem.setVisibility(View.VISIBLE);
            addByQrcodeItem.setVisibility(View.VISIBLE);
            searchLocalItem.setVisibility(View.VISIBLE);
            cardItem.setVisibility(View.VISIBLE);
            accountManagerItem.setVisibility(View.GONE);
            addAccountDeviceItem.setVisibility(View.GONE);
            shareManageItem.setVisibility(View.GONE);
        }else {
            addDeviceItem.setVisibility(View.GONE);
            addByQrcodeItem.setVisibility(View.GONE);
            searchLocalItem.setVisibility(View.GONE);
            cardItem.setVisibility(View.GONE);
            accountManagerItem.setVisibility(View.VISIBLE);
            addAccountDeviceItem.setVisibility(View.VISIBLE);
            shareManageItem.setVisibility(View.VISIBLE);
        }
        // Share badge visibility follows showSharePoint in both modes.
        sharePointImage.setVisibility(showSharePoint ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Guards the public field, which can be set to null directly.
        if (null != actionListener) {
            actionListener.onDismiss();
        }
    }
}
