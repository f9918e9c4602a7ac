/*
 * Robolectric tests that open each dialog screen with the extras that pick its variant, then act
 * through clicks, item taps or the back key. Each test reads the shadow's result code and result
 * intent. Each test starts its own activity, so no state passes between tests. In the cases
 * checked, a button numbered 1 answers 1 and one numbered 2 answers 2.
 */
package gr.obdelia.mobiletopographer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The dialog screens return the pressed button, the typed text and the list choice. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * setClass points the given intent at the application and the class, so callers pass only
     * extras. setup runs create, start and resume, so the views exist before any click.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    @Test
    public void textDialogReturnsButtonAndTypedText() {
        MyDialogActivity a = start(MyDialogActivity.class, new Intent()
                .putExtra("Title", "Name").putExtra("EditTextText", "P1")
                .putExtra("Button1Text", "OK").putExtra("Button2Text", "Cancel"));
        ((EditText) a.findViewById(R.id.mydialogEditText)).setText("P2");
        // The second normal button answers result code 2. The returned EditTextText is what the
        // field holds at the click, P2, not the P1 the dialog opened with.
        a.findViewById(R.id.mydialogBTNormalButton2).performClick();
        assertTrue(a.isFinishing());
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals("P2", shadowOf(a).getResultIntent().getStringExtra("EditTextText"));
    }

    @Test
    public void singleChoiceThroughImageButtonsReturnsTheTappedItem() {
        // With Button2Icon and Button2Desc set, the answer comes through mydialogIBImageButton2
        // rather than the normal button.
        MyDialogActivity a = start(MyDialogActivity.class, new Intent()
                .putExtra("ListItems", new String[] {"a", "b", "c"})
                .putExtra("Button2Icon", R.drawable.check_light).putExtra("Button2Desc", "OK"));
        ListView list = a.findViewById(R.id.mydialogLVSectionListView);
        // Tapping position 2 selects c, and CheckedItem returns that position.
        list.performItemClick(null, 2, 2);
        a.findViewById(R.id.mydialogIBImageButton2).performClick();
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals(2, shadowOf(a).getResultIntent().getIntExtra("CheckedItem", -1));
    }

    @Test
    public void multipleChoiceReturnsTheCheckedItems() {
        MyDialogActivity a = start(MyDialogActivity.class, new Intent()
                .putExtra("ListItems", new String[] {"x", "y"}).putExtra("SingleItem", false)
                .putExtra("CheckedItems", new boolean[] {true, false}));
        ListView list = a.findViewById(R.id.mydialogLVSectionListView);
        // With SingleItem false, each tap flips one item: x starts checked and y unchecked, one
        // tap on each gives false, true.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        a.findViewById(R.id.mydialogIBImageButton1).performClick();
        assertEquals(1, shadowOf(a).getResultCode());
        assertArrayEquals(new boolean[] {false, true}, shadowOf(a).getResultIntent().getBooleanArrayExtra("CheckedItems"));
    }

    @Test
    public void backCancelsOnlyCancelableDialogs() {
        // Without a Cancelable extra, back finishes the dialog with result code 0 and no result
        // intent.
        MyDialogActivity a = start(MyDialogActivity.class, new Intent().putExtra("Message", "m"));
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        assertEquals(0, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getResultIntent());

        // With Cancelable false, back leaves the dialog open.
        MyDialogActivity b = start(MyDialogActivity.class, new Intent().putExtra("Message", "m").putExtra("Cancelable", false));
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!b.isFinishing());
    }

    @Test
    public void longPressOnAnImageButtonToastsItsDescription() {
        MyDialogActivity a = start(MyDialogActivity.class, new Intent()
                .putExtra("Button3Icon", R.drawable.check_light).putExtra("Button3Desc", "Third"));
        // The toast's text view, R.id.text in its custom view, carries the Button3Desc string.
        a.findViewById(R.id.mydialogIBImageButton3).performLongClick();
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Third", ((TextView) toast.getView().findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void fileDialogSwapsOrAppendsTheExtension() {
        MygetfileDialogActivity a = start(MygetfileDialogActivity.class, new Intent()
                .putExtra("EditTextText", "points.TXT").putExtra("ListItems", new String[] {".txt", ".dxf"}));
        EditText name = a.findViewById(R.id.mydialogEditText);
        ListView list = a.findViewById(R.id.mydialogLVSectionListView);
        // Picking .dxf replaces the existing upper-case .TXT, so points.TXT becomes points.dxf.
        list.performItemClick(null, 1, 1);
        assertEquals("points.dxf", name.getText().toString());
        name.setText("points");
        // A name with no extension gets the chosen .txt appended.
        list.performItemClick(null, 0, 0);
        assertEquals("points.txt", name.getText().toString());
        // The first image button returns the final name and the index of the chosen extension, 0.
        a.findViewById(R.id.mydialogIBImageButton1).performClick();
        assertEquals("points.txt", shadowOf(a).getResultIntent().getStringExtra("EditTextText"));
        assertEquals(0, shadowOf(a).getResultIntent().getIntExtra("CheckedItem", -1));
    }

    @Test
    public void aboutAndGetProReturnTheChosenButton() {
        MyAboutDialogActivity about = start(MyAboutDialogActivity.class, new Intent());
        about.findViewById(R.id.mydialogIBImageButton2).performClick();
        assertEquals(2, shadowOf(about).getResultCode());

        // IBgetgis answers 2 with the fullscreen extra, and IBgetpro answers 1 without it.
        GetProActivity pro = start(GetProActivity.class, new Intent().putExtra("fullscreen", true));
        pro.findViewById(R.id.IBgetgis).performClick();
        assertEquals(2, shadowOf(pro).getResultCode());
        GetProActivity pro2 = start(GetProActivity.class, new Intent());
        pro2.findViewById(R.id.IBgetpro).performClick();
        assertEquals(1, shadowOf(pro2).getResultCode());
    }
}
