/*
 * Exercises the delivery-address screens against the test server: adding through the region and
 * street pickers, setting a default, deleting, picking an address for another screen, and editing.
 * Addresses are seeded directly through AddressModelImpl, and the list is read through its
 * RecyclerView after a short idle so the rows are laid out. Picker dialogs are found by walking
 * the views of each shown dialog. Results sent to other screens are caught by subscribing to
 * UpdateAddressEvent on the app's event bus just around the action that posts them.
 */
package com.allavex.qiantumei.address;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.event.UpdateAddressEvent;
import com.allavex.qiantumei.net.bean.AddAddressBean;
import com.allavex.qiantumei.net.model.Impl.AddressModelImpl;
import com.allavex.qiantumei.ui.activity.AddAddressActivity;
import com.allavex.qiantumei.ui.activity.EditAddressActivity;
import com.allavex.qiantumei.ui.activity.ManageDeliveryAddressActivity;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import io.reactivex.disposables.Disposable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTestBase {

    @Test
    public void addFromTheListWithRegionAndStreetPickers() throws Exception {
        signIn();
        deliverOnLooper();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_main_mine);
        click(main, R.id.ll_user_address);
        ManageDeliveryAddressActivity list = next(main, ManageDeliveryAddressActivity.class);
        // With no addresses the list view is hidden; it shows again after the save.
        assertFalse(recycler(list).isShown());
        click(list, R.id.tv_add_new_address);
        AddAddressActivity add = next(list, AddAddressActivity.class);
        // Saving checks the fields in order, name first and then region, so each tap after filling
        // a field reports the next missing one.
        click(add, R.id.tv_save_address);
        assertEquals("请输入收货人姓名", toast());
        ((EditText) add.findViewById(R.id.et_receiver_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_receiver_photo)).setText("13900000000");
        click(add, R.id.tv_save_address);
        assertEquals("请选择所在地区", toast());
        // The region picker may not open until its data is ready, so this taps the place row every
        // 20 ms, for up to 5 s, until a showing dialog holds a NumberPicker.
        for (long end = System.currentTimeMillis() + 5000; pickerViews() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            click(add, R.id.ll_receiver_place);
        }
        // Only the last column is changed; the place text joins the chosen province, city and
        // district.
        pick(2);
        assertEquals("北京市北京市朝阳区", ((TextView) add.findViewById(R.id.tv_receiver_place)).getText().toString());
        click(add, R.id.ll_receiver_street);
        // Index 1 of the street picker chooses the street, which the list row later shows between
        // the district and the detail.
        pick(1);
        ((EditText) add.findViewById(R.id.et_receiver_content)).setText("1号楼");
        click(add, R.id.tv_save_address);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        assertTrue(recycler(list).isShown());
        // The row's address joins district, street and detail, without province or city.
        assertEquals("朝阳区三里屯街道1号楼", ((TextView) row(list, 0).findViewById(R.id.tv_delivery_address)).getText().toString());
    }

    @Test
    public void setDefaultDeleteAndPickFromTheList() {
        signIn();
        // Two addresses are saved through the model in the order 甲 then 乙.
        save("甲");
        save("乙");
        deliverOnLooper();
        // Flag 3 opens the list for managing; with flag 4 below, tapping a row sends that address
        // and closes the list.
        ManageDeliveryAddressActivity list = start(ManageDeliveryAddressActivity.class, listIntent(3));
        // Marks the second row (乙) as default; the pick list then shows it at row 0, so the
        // default sorts first.
        row(list, 1).findViewById(R.id.cb_default).performClick();
        idle();
        List<UpdateAddressEvent> events = new ArrayList<>();
        // Subscribes before the tap so the posted event is caught, and disposes at once so the
        // listener does not outlive the check.
        Disposable d = BusProvider.getBus().toFlowable(UpdateAddressEvent.class).subscribe(events::add);
        ManageDeliveryAddressActivity pick = start(ManageDeliveryAddressActivity.class, listIntent(4));
        assertEquals("收货人：乙", ((TextView) row(pick, 0).findViewById(R.id.tv_delivery_name)).getText().toString());
        row(pick, 0).performClick();
        d.dispose();
        // The event carries district, street and detail joined.
        assertEquals("西湖区北山街道1号楼", events.get(0).getAddress());
        assertTrue(pick.isFinishing());

        // Deletes the first row of the managing list and answers the confirm dialog; one row is
        // left, 乙.
        row(list, 0).findViewById(R.id.tv_delivery_address_delete).performClick();
        idle();
        confirm(list);
        assertEquals(1, recycler(list).getAdapter().getItemCount());
        assertEquals("收货人：乙", ((TextView) row(list, 0).findViewById(R.id.tv_delivery_name)).getText().toString());
    }

    @Test
    public void editThenDeleteFromTheEditScreen() throws Exception {
        signIn();
        save("甲");
        save("乙");
        deliverOnLooper();
        ManageDeliveryAddressActivity list = start(ManageDeliveryAddressActivity.class, listIntent(3));
        row(list, 0).findViewById(R.id.tv_delivery_address_edit).performClick();
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        EditText name = edit.findViewById(R.id.et_receiver_name);
        name.setText("");
        click(edit, R.id.tv_update_address);
        assertEquals("请输入收货人姓名", toast());
        name.setText("丙");
        click(edit, R.id.ll_receiver_street);
        // Index 2 changes only the street; the district and the detail stay as saved.
        pick(2);
        List<UpdateAddressEvent> events = new ArrayList<>();
        Disposable d = BusProvider.getBus().toFlowable(UpdateAddressEvent.class).subscribe(events::add);
        click(edit, R.id.tv_update_address);
        d.dispose();
        assertTrue(edit.isFinishing());
        // The event's id is the id of the address the list passed to the edit screen under
        // "address".
        assertEquals(((AddAddressBean) edit.getIntent().getSerializableExtra("address")).getId(), events.get(0).getId());
        assertEquals("西湖区灵隐街道1号楼", ((TextView) row(list, 0).findViewById(R.id.tv_delivery_address)).getText().toString());
        assertEquals("收货人：丙", ((TextView) row(list, 0).findViewById(R.id.tv_delivery_name)).getText().toString());
        // The edited address comes back checked as default.
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.cb_default)).isChecked());

        row(list, 0).findViewById(R.id.tv_delivery_address_edit).performClick();
        edit = next(list, EditAddressActivity.class);
        click(edit, R.id.tv_delete_address);
        confirm(edit);
        assertEquals("删除成功", toast());
        assertTrue(edit.isFinishing());
        assertEquals(1, recycler(list).getAdapter().getItemCount());
    }

    private static void save(String name) {
        // Blocks until the request completes, so the address is on the server before any screen
        // asks for the list.
        AddressModelImpl.getInstance().addAddress("1号楼", "西湖区", "杭州市", "FALSE", name, "浙江省", "北山街道", "13900000000").blockingFirst();
    }

    private static Intent listIntent(int flag) {
        return new Intent(RuntimeEnvironment.getApplication(), ManageDeliveryAddressActivity.class).putExtra("flag", flag);
    }

    private static void confirm(android.support.v4.app.FragmentActivity a) {
        // Finds the confirm dialog by its class-name tag, taps confirm, then idles so the delete
        // result is handled.
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(ConfirmOperationDialog.class.getName());
        f.getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
    }

    /** Chooses the given entry of the last column of the open picker and confirms. */
    private static void pick(int index) {
        NumberPicker last = null;
        TextView confirm = null;
        for (View v : pickerViews()) {
            // Views come in layout order, so the last NumberPicker seen is the rightmost column;
            // the confirm button is matched by its label text.
            if (v instanceof NumberPicker) last = (NumberPicker) v;
            else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) confirm = (TextView) v;
        }
        last.setValue(index);
        confirm.performClick();
        idle();
    }

    /** The views of the option picker on screen, or null. */
    private static List<View> pickerViews() {
        // Robolectric keeps every dialog that was ever shown in this record, including ones
        // already closed, so a dialog counts only if it holds a NumberPicker and is still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            List<View> views = new ArrayList<>();
            collect(d.getWindow().getDecorView(), views);
            for (View v : views) if (v instanceof NumberPicker && d.isShowing()) return views;
        }
        return null;
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        // Stops at a NumberPicker, so the picker's own inner child views stay out of the list.
        if (v instanceof ViewGroup && !(v instanceof NumberPicker))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static RecyclerView recycler(ManageDeliveryAddressActivity a) {
        return ((XRecyclerContentLayout) a.findViewById(R.id.xrecy_delivery_address)).getRecyclerView();
    }

    private static View row(ManageDeliveryAddressActivity a, int i) {
        RecyclerView rv = recycler(a);
        // Idles 100 ms so the RecyclerView lays out its rows; findViewHolderForAdapterPosition
        // gives null for a position that has no laid-out holder.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
