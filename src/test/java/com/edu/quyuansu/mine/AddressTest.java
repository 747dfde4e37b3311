/*
 * Drives the address book screens under Robolectric, with the LiMing account logged in before each
 * test. The helpers build AddressManagerActivity and wait until its list has rows. They follow its
 * next started intent into AddNewAddressActivity and read rows after forcing a layout. When the
 * add or edit screen must come back to the manager, the test pauses and stops the manager first,
 * then restarts and resumes it and waits for the expected row count. The tests cover adding with a
 * region picked on the wheels, editing, deleting after a confirmation, a disabled save before a
 * region is chosen, a short phone number, and picking a row for an order.
 */
package com.edu.quyuansu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.quyuansu.Accounts;
import com.edu.quyuansu.R;
import com.edu.quyuansu.Waits;
import com.edu.quyuansu.mine.model.AddressInfo;
import com.edu.quyuansu.mine.view.AddNewAddressActivity;
import com.edu.quyuansu.mine.view.AddressManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void login() {
        Accounts.loginAsLiMing();
    }

    /**
     * The always-true condition ends the wait at its first check, so every tap goes through one
     * pass of Waits.until before the caller reads the views.
     */
    private static void click(View v) {
        v.performClick();
        Waits.until(() -> true);
    }

    /**
     * Robolectric does not lay out views on its own. The measure and the layout into a 1080×1920
     * box make the layout manager create row views; without them findViewByPosition finds nothing.
     * Each read lays the list out again.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.activity_address_xrv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * findViewByPosition returns null for a position that is not laid out, and the caller's
     * findViewById would then throw.
     */
    private static View row(Activity a, int position) {
        RecyclerView list = list(a);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String rowText(Activity a, int position, int id) {
        return ((TextView) row(a, position).findViewById(id)).getText().toString();
    }

    /**
     * setClass sets the component on the caller's intent, so extras such as isOrder stay on it,
     * and setup runs the activity to resumed. Because of the wait, every test starts with at least
     * one address, and the wait cannot succeed on an empty list.
     */
    private static ActivityController<AddressManagerActivity> manager(Intent intent) {
        ActivityController<AddressManagerActivity> c = Robolectric.buildActivity(AddressManagerActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), AddressManagerActivity.class)).setup();
        Waits.until(() -> list(c.get()).getAdapter().getItemCount() > 0);
        return c;
    }

    /**
     * Checks that the next started intent targets the add screen and builds that screen from the
     * same intent, so the manager's extras reach it, such as the address being edited.
     */
    private static AddNewAddressActivity opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(AddNewAddressActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AddNewAddressActivity.class, next).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Takes the first fragment in the activity's fragment manager as the dialog, which holds only
     * while the dialog is the only fragment added.
     */
    private static Fragment dialogOf(androidx.fragment.app.FragmentActivity a) {
        Waits.until(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        return a.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void anAddressAddedWithARegionIsListed() {
        ActivityController<AddressManagerActivity> c = manager(new Intent());
        AddressManagerActivity manager = c.get();
        // The account starts with one address, so the new one lands at position 1.
        assertEquals(1, list(manager).getAdapter().getItemCount());
        click(manager.findViewById(R.id.activity_address_tv2));
        AddNewAddressActivity add = opened(manager);
        // The manager is paused and stopped as it would be under the add screen; restart and
        // resume below bring it back before the count of 2 is awaited.
        c.pause().stop();

        type(add, R.id.activity_add_new_address_edit1, "张三");
        type(add, R.id.activity_add_new_address_edit2, "13911112222");
        click(add.findViewById(R.id.activity_add_new_address_tv1));
        Waits.until(() -> !add.getSupportFragmentManager().getFragments().isEmpty());
        View dialog = dialogOf(add).getView();
        click(dialog.findViewById(R.id.wheelView_province)); // 上海市 → 上海市
        click(dialog.findViewById(R.id.wheelView_area));     // 黄浦区 → 徐汇区
        click(dialog.findViewById(R.id.text_confirm));
        assertEquals("上海市 上海市 徐汇区", ((TextView) add.findViewById(R.id.activity_add_new_address_tv1)).getText().toString());
        type(add, R.id.activity_add_new_address_edit3, "漕溪北路 8 号");
        click(add.findViewById(R.id.activity_add_new_address_tv3));
        Waits.until(add::isFinishing);

        c.restart().resume();
        Waits.until(() -> list(manager).getAdapter().getItemCount() == 2);
        assertEquals("张三", rowText(manager, 1, R.id.text_name));
        // The row shows the region text followed directly by the street, with nothing between
        // them.
        assertEquals("上海市 上海市 徐汇区漕溪北路 8 号", rowText(manager, 1, R.id.text_address));
    }

    @Test
    public void anAddressIsEditedAndDeletedAfterTheConfirm() {
        ActivityController<AddressManagerActivity> c = manager(new Intent());
        AddressManagerActivity manager = c.get();
        click(row(manager, 0).findViewById(R.id.layout_edit));
        AddNewAddressActivity edit = opened(manager);
        c.pause().stop();
        assertEquals("体育西路1号", ((EditText) edit.findViewById(R.id.activity_add_new_address_edit3)).getText().toString());
        type(edit, R.id.activity_add_new_address_edit1, "李明明");
        click(edit.findViewById(R.id.activity_add_new_address_tv3));
        Waits.until(edit::isFinishing);
        c.restart().resume();
        Waits.until(() -> rowText(manager, 0, R.id.text_name).equals("李明明"));

        // Tapping the row's radio image brings up the delete confirmation checked below.
        click(row(manager, 0).findViewById(R.id.image_radio));
        View tip = dialogOf(manager).getView();
        assertEquals("确定删除当前地址?", ((TextView) tip.findViewById(R.id.textContent)).getText().toString());
        click(tip.findViewById(R.id.textConfirm));
        Waits.until(() -> list(manager).getAdapter().getItemCount() == 0);
        // Deleting the only address leaves the adapter empty and makes the empty-state text
        // visible.
        assertTrue(manager.findViewById(R.id.activity_address_text_empty).isShown());
    }

    @Test
    public void aRegionChosenLastAsTheDialogOpensEnablesTheConfirm() {
        ActivityController<AddNewAddressActivity> c = Robolectric.buildActivity(AddNewAddressActivity.class).setup();
        AddNewAddressActivity add = c.get();
        type(add, R.id.activity_add_new_address_edit1, "张三");
        type(add, R.id.activity_add_new_address_edit2, "13911112222");
        type(add, R.id.activity_add_new_address_edit3, "长安街 1 号");
        // With name, phone and street filled in, save stays disabled until a region is chosen.
        assertFalse(add.findViewById(R.id.activity_add_new_address_tv3).isEnabled());
        click(add.findViewById(R.id.activity_add_new_address_tv1));
        View dialog = dialogOf(add).getView();
        click(dialog.findViewById(R.id.text_confirm)); // the wheels as they open
        assertEquals("北京市 北京市 东城区", ((TextView) add.findViewById(R.id.activity_add_new_address_tv1)).getText().toString());
        assertTrue(add.findViewById(R.id.activity_add_new_address_tv3).isEnabled());

        // After recreate, c.get() returns the new instance, and the second wait checks that the
        // dialog fragment is back in its fragment manager.
        click(add.findViewById(R.id.activity_add_new_address_tv1));
        Waits.until(() -> !c.get().getSupportFragmentManager().getFragments().isEmpty());
        c.recreate(); // turning the phone with the dialog open
        Waits.until(() -> !c.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aWrongPhoneNumberIsRefused() {
        AddNewAddressActivity add = Robolectric.setupActivity(AddNewAddressActivity.class);
        type(add, R.id.activity_add_new_address_edit1, "张三");
        // With seven digits, the save shows an error toast built on a custom view, so the message
        // is read from text_message and the screen stays open.
        type(add, R.id.activity_add_new_address_edit2, "1391111");
        type(add, R.id.activity_add_new_address_edit3, "某路 1 号");
        click(add.findViewById(R.id.activity_add_new_address_tv3));
        assertEquals("收货人手机号码格式不正确", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_message)).getText().toString());
        assertFalse(add.isFinishing());
    }

    @Test
    public void openedForAnOrderAPickedRowIsReturned() {
        // With isOrder set, a row tap finishes the manager with result code 100 and a Bundle under
        // "bundle". That Bundle holds the tapped AddressInfo, u1-a0, under "addressInfo".
        AddressManagerActivity manager = manager(new Intent().putExtra("isOrder", true)).get();
        click(row(manager, 0));
        assertTrue(manager.isFinishing());
        assertEquals(100, shadowOf(manager).getResultCode());
        Bundle bundle = shadowOf(manager).getResultIntent().getBundleExtra("bundle");
        assertEquals("u1-a0", ((AddressInfo) bundle.getSerializable("addressInfo")).getAddressId());
    }
}
