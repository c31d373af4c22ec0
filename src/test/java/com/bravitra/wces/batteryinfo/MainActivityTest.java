/*
 * Robolectric starts MainActivity and checks the battery text it shows, the effect of toolbar menu
 * actions, and the strings its public native calls return. Each test reads views by id or triggers
 * menu items on the activity field.
 */
package com.bravitra.wces.batteryinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new test object per test method, so every test gets its own freshly started
     * activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private TextView view(int id) {
        return (TextView) activity.findViewById(id);
    }

    /**
     * Runs the toolbar menu item with this id as if chosen, with no flags.
     */
    private void select(int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void startShowsBatteryValues() {
        assertEquals("512", view(R.id.txt_battery_cycle).getText());
        assertEquals("Not supported", view(R.id.txt_voltage_max_design).getText());
    }

    @Test
    public void refreshShowsValuesAgain() {
        // Blanking the text first proves refresh rewrites it rather than leaving the start value.
        view(R.id.txt_battery_cycle).setText("");
        select(R.id.action_refresh);
        assertEquals("512", view(R.id.txt_battery_cycle).getText());
    }

    @Test
    public void exitFinishes() {
        select(R.id.action_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void publicNativeCalls() {
        assertEquals("512", activity.BatteryCycleFromJNI());
        // Every value ends with a newline, including an empty last one, so the text ends in two.
        assertEquals("512\nGood\nLi-ion\n3000000\n\n", activity.BatteryInfoFromJNI());
        assertEquals("hi\n", activity.ExecFromJNI("echo hi"));
    }
}
