/*
 * Tests of staff account management against the stub merchant server. staff() writes a staff user
 * straight into the store, linked to the demo owner by parentUuid and shopId. The tests then use
 * MemberActivity and EditMemberActivity to list, toggle, delete, add and edit staff, checking the
 * store records afterward. Several tests clear the shared preferences and log in again with the
 * staff phone to check what login and the main screen allow under its roles. main() waits for Home
 * to have the shop before any tile is tapped.
 */
package com.lt.kejudian.member;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lt.kejudian.GlobalFun;
import com.lt.kejudian.MainActivity;
import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.EditMemberActivity;
import com.lt.kejudian.activity.MemberActivity;
import com.lt.kejudian.activity.agt.AgtActivity;
import com.lt.kejudian.activity.login.LoginActivity;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.stub.server.MerchantServer;
import com.lt.kejudian.stub.server.Rec;
import com.lt.kejudian.util.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff accounts of the demo shop, their roles and their login. */
public class MemberTest extends ServerTest {

    /**
     * Used as the staff login phone and as the key for server.userId, userByPhone and lastSmsCode
     * lookups.
     */
    private static final String STAFF = "13811112222";

    /** A staff account of the demo shop, as the add screen leaves it on the server. */
    private Rec staff(String... roles) {
        Rec owner = server.store().userByPhone(MerchantServer.DEMO_PHONE);
        // level 1 marks a sub-account, and roles comes from the varargs, so staff() with no
        // arguments gives an empty role list. The returned record is live, so later reads of it
        // see the server's updates.
        return server.store().addUser(STAFF, "654321").set("level", 1).set("parentUuid", owner.str("uuid"))
                .set("shopId", owner.str("shopId")).set("nickname", "王店员").set("no", "007")
                .set("position", "收银").set("roles", Arrays.asList(roles));
    }

    private static RecyclerView list(android.app.Activity a, int rows) throws InterruptedException {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Waits until both the adapter count and the laid-out child count equal rows, so
        // getChildAt(i) is safe. With rows 0 it waits for an emptied list.
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return rv;
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void listAndDisableStaff() throws Exception {
        loginDemo();
        Rec staff = staff(Constants.GOODS_MANAGER);
        MemberActivity a = Robolectric.buildActivity(MemberActivity.class).setup().get();
        View row = list(a, 1).getChildAt(0);
        assertEquals("姓名:王店员", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        View toggle = row.findViewById(R.id.switch1);
        // The switch starts checked for an enabled account; clicking it sends the change, and the
        // wait reads the result from the live store record.
        assertTrue(((android.widget.Switch) toggle).isChecked());
        toggle.performClick();
        Screens.idleUntil(() -> Boolean.FALSE.equals(staff.get("enabled")));

        // Clearing the preferences drops the owner's session, so the login screen starts without a
        // token.
        SharePrefUtil.clear(a);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, STAFF);
        type(login, R.id.et_login_password, "654321");
        login.findViewById(R.id.tv_login).performClick();
        Screens.idleUntil(() -> "账号已停用".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must not store a token.
        assertNull(pref(Constants.token));
    }

    /** The staff was deleted elsewhere: the switch is refused, the screen says so and shows the server's list. */
    @Test
    public void refusedSwitchIsReportedAndReloaded() throws Exception {
        loginDemo();
        Rec staff = staff(Constants.GOODS_MANAGER);
        MemberActivity a = Robolectric.buildActivity(MemberActivity.class).setup().get();
        View toggle = list(a, 1).getChildAt(0).findViewById(R.id.switch1);
        // Removing the user from the store behind the screen's back makes the server refuse the
        // toggle.
        server.store().users.remove(staff.str("uuid"));
        toggle.performClick();
        Screens.idleUntil(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the list is reloaded from the server, which now has no staff.
        list(a, 0);
    }

    @Test
    public void deleteStaffFromLongPressPopup() throws Exception {
        loginDemo();
        staff();
        MemberActivity a = Robolectric.buildActivity(MemberActivity.class).setup().get();
        list(a, 1).getChildAt(0).performLongClick();
        // The long press shows a popup window rather than a dialog, so it is read from the
        // application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delete).performClick();
        list(a, 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.userId(STAFF));
    }

    @Test
    public void addStaffWithRoleWhoLogsInWithIt() throws Exception {
        loginDemo();
        MemberActivity members = Robolectric.buildActivity(MemberActivity.class).setup().get();
        Screens.click(members.findViewById(R.id.tv_add));
        EditMemberActivity a = Robolectric.buildActivity(EditMemberActivity.class, started()).setup().get();
        // The role list must show all 3 rows before a role can be picked.
        RecyclerView roles = list(a, 3);
        int[][] labelled = {{R.id.tv_name, R.id.et_name}, {R.id.tv_number, R.id.et_number}, {R.id.tv_position, R.id.et_position},
                {R.id.tv_phone, R.id.et_account}, {R.id.tv_password, R.id.et_password}, {R.id.tv_code, R.id.et_code}};
        // Each label must share a parent with its input field, so every pair sits on one row.
        for (int[] row : labelled) {
            assertSame(a.findViewById(row[0]).getParent(), a.findViewById(row[1]).getParent());
        }
        assertEquals("手机号", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        type(a, R.id.et_name, "李店员");
        type(a, R.id.et_number, "008");
        type(a, R.id.et_position, "理货");
        type(a, R.id.et_account, STAFF);
        type(a, R.id.et_password, "abc123");
        Screens.click(a.findViewById(R.id.tv_get_code));
        // Waits for the server to record the SMS code and for the sent toast, then types in the
        // code read back from the server.
        Screens.idleUntil(() -> server.lastSmsCode(STAFF) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_code, server.lastSmsCode(STAFF));
        // The first role row is GOODS_MANAGER, which is the single role asserted on the saved
        // record below.
        roles.getChildAt(0).findViewById(R.id.rb_select).performClick();
        Screens.click(a.findViewById(R.id.tv_save));
        Screens.idleUntil(a::isFinishing);
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
        // Once the edit screen finishes, the member list reloads and shows the new staff.
        list(members, 1);
        Rec added = server.store().userByPhone(STAFF);
        assertEquals("李店员", added.str("nickname"));
        assertEquals(Collections.singletonList(Constants.GOODS_MANAGER), added.list("roles"));

        SharePrefUtil.clear(a);
        // Logging in as the staff member stores its permission level and role list, which
        // GlobalFun then reports.
        login(STAFF, "abc123");
        assertEquals(1, GlobalFun.getPermissionLevel());
        assertEquals(Collections.singletonList(Constants.GOODS_MANAGER), GlobalFun.getPermission());
    }

    @Test
    public void editStaffAndRoles() throws Exception {
        loginDemo();
        Rec staff = staff(Constants.GOODS_MANAGER);
        MemberActivity members = Robolectric.buildActivity(MemberActivity.class).setup().get();
        Screens.click(list(members, 1).getChildAt(0).findViewById(R.id.tv_edit));
        Intent intent = started();
        EditMemberActivity a = Robolectric.buildActivity(EditMemberActivity.class, intent).setup().get();
        RecyclerView roles = list(a, 3);
        // The password row is hidden when editing an existing account.
        assertEquals(View.GONE, a.findViewById(R.id.ll_password).getVisibility());
        assertEquals(STAFF, ((EditText) a.findViewById(R.id.et_account)).getText().toString());
        assertTrue(((android.widget.CompoundButton) roles.getChildAt(0).findViewById(R.id.rb_select)).isChecked());
        // The first click unchecks the GOODS_MANAGER role the staff already had; the second checks
        // the role in row 1. The saved list holds only ORDER_MANAGER.
        roles.getChildAt(0).findViewById(R.id.rb_select).performClick();
        roles.getChildAt(1).findViewById(R.id.rb_select).performClick();
        type(a, R.id.et_position, "店长");
        Screens.click(a.findViewById(R.id.tv_save));
        Screens.idleUntil(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("店长", staff.str("position"));
        assertEquals(Collections.singletonList(Constants.ORDER_MANAGER), staff.list("roles"));
        assertFalse(staff.list("roles").contains(Constants.GOODS_MANAGER));
    }

    /** The main screen once Home has the shop (its state gates the tiles); the starts it made put aside. */
    private static MainActivity main() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-empty title marks Home as loaded with the shop, whose state gates the tiles.
        Screens.idleUntil(() -> ((TextView) a.findViewById(R.id.title)).getText().length() > 0);
        // The short settle lets the starts made at launch happen before they are drained below.
        Screens.settle(300);
        while (started() != null) {
            continue;
        }
        return a;
    }

    @Test
    public void staffSeesOnlyTheTilesOfItsRoles() throws Exception {
        loginDemo();
        // The owner account may open the member screen.
        Screens.click(main().findViewById(R.id.ll_member));
        assertEquals(MemberActivity.class.getName(), startedClass());

        staff(Constants.GOODS_MANAGER);
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        login(STAFF, "654321");
        MainActivity a = main();
        // A GOODS_MANAGER staff member may open the consignment list from home_sell_goods.
        Screens.click(a.findViewById(R.id.home_sell_goods));
        assertEquals(AgtActivity.class.getName(), startedClass());
        Screens.click(a.findViewById(R.id.rb_mine));
        // The balance tile needs a role this staff member lacks, so it only toasts.
        Screens.click(a.findViewById(R.id.fl_balance));
        assertEquals("无此权限", ShadowToast.getTextOfLatestToast());
        // The member tile is refused to any sub-account, whatever its roles.
        Screens.click(a.findViewById(R.id.fl_member));
        assertEquals("改账号不是主账号，无此权限", ShadowToast.getTextOfLatestToast());
        // Neither refused tile starts an activity.
        assertNull(started());
    }
}
