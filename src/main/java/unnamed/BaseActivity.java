/*
 * Shared base for screens that load saved projection settings and a window theme when they are
 * created. Each screen offers the same menu actions: back, settings, about, help and a confirmed
 * exit. Menu selections call the same handlers that layout clicks use, passing null, because none
 * of the handlers reads its View. The about and exit dialogs are started for a result under
 * request codes 998 and 999. onActivityResult then opens the licence dialog or closes the screen,
 * depending on the code each dialog returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import gr.obdelia.mobiletopographer.MyAboutDialogActivity;
import gr.obdelia.mobiletopographer.MyApplicalityDialogActivity;
import gr.obdelia.mobiletopographer.MyDialogActivity;
import gr.obdelia.mobiletopographer.Preferences;
import gr.obdelia.mobiletopographer.R;

public class BaseActivity extends Activity {
    /**
     * Set in onCreate from the application context, so it is null until onCreate has run.
     */
    public ProjectionParameters settings;
    /**
     * Sent as the help dialog's message each time helpclick runs, so a later change shows up in
     * the next help dialog.
     */
    public CharSequence helpText="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        settings=TopoUtils.loadSettings(getApplicationContext());
        TopoUtils.applyWindowTheme(BaseActivity.this);
        super.onCreate(savedInstanceState);
    }
    public void backclick(View view) {
        finish();
    }

    public void settingsclick(View view) {
        startActivity(new Intent(getBaseContext(), Preferences.class));
    }

    public void aboutclick(View view) {
        Intent dialog1 = new Intent(BaseActivity.this, MyAboutDialogActivity.class);
        startActivityForResult(dialog1, 998);
    }

    public void helpclick(View view) {
        Intent dialog1 = new Intent(BaseActivity.this, MyDialogActivity.class);
        dialog1.putExtra("Icon",R.drawable.mt_o_dark);
        dialog1.putExtra("Title",R.string.app_name);
        // helpText starts empty; assign it before this runs.
        dialog1.putExtra("Message",helpText);
        dialog1.putExtra("Button1Icon",R.drawable.check_light);
        dialog1.putExtra("Button1ToastIcon",R.drawable.check_dark);
        dialog1.putExtra("Button1Desc",R.string.button_ok);
        startActivity(dialog1);
    }

    public void exitclick(View view) {
        Intent dialog2 = new Intent(BaseActivity.this, MyDialogActivity.class);
        dialog2.putExtra("Icon",R.drawable.mt_o_dark);
        dialog2.putExtra("Title",R.string.app_name);
        dialog2.putExtra("Message",R.string.exittext);
        dialog2.putExtra("Button1Icon",R.drawable.check_light);
        dialog2.putExtra("Button1ToastIcon",R.drawable.check_dark);
        dialog2.putExtra("Button1Desc",R.string.button_yes);
        dialog2.putExtra("Button2Icon",R.drawable.x_light);
        dialog2.putExtra("Button2ToastIcon",R.drawable.x_dark);
        dialog2.putExtra("Button2Desc",R.string.button_no);
        dialog2.putExtra("Cancelable",false);
        startActivityForResult(dialog2,999);
    }

    public void applicalityclick(View view) {
        Intent dialog3 = new Intent(BaseActivity.this,MyApplicalityDialogActivity.class);
        startActivity(dialog3);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mainmenuback, menu);
        return true;
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 998:
                // Result 2 from the about dialog opens a second dialog showing the open licences;
                // any other result does nothing.
                if(resultCode == 2){
                    Intent dialog4 = new Intent(BaseActivity.this, MyDialogActivity.class);
                    dialog4.putExtra("Icon",R.drawable.open_license_dark);
                    dialog4.putExtra("Title",R.string.button_open_license);
                    dialog4.putExtra("Message",R.string.open_licenses);
                    dialog4.putExtra("Button1Icon",R.drawable.check_light);
                    dialog4.putExtra("Button1ToastIcon",R.drawable.check_dark);
                    dialog4.putExtra("Button1Desc",R.string.button_ok);
                    startActivity(dialog4);
                }
                break;
            case 999:
                // Result 1 from the exit dialog closes this activity; 0 and any unlisted code
                // leave it open.
                switch (resultCode){
                    case 0:
                        break;
                    case 1:
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // Every branch returns true, so unknown item ids are also reported as handled, and super
        // is never called.
        switch (menuItem.getItemId())
        {
            case R.id.mmabout:
                aboutclick(null);
                return true;

            case R.id.mmhelp:
                helpclick(null);
                return true;

            case R.id.mmexit:
                exitclick(null);
                return true;

            case R.id.mmback:
                // Back closes the screen at once, whereas the exit item first asks for
                // confirmation.
                finish();
                return true;

            case R.id.mmsettings:
                settingsclick(null);
                return true;

            default:
                return true;
        }
    }
}
