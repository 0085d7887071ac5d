/*
 * Click handler shared by the three buttons of TestConfigActivity, with the index picking the
 * action. Index 0 calls d.B0 and finishes the activity, 1 opens the help page, and any other value
 * calls d.B0 and then opens a JSON file picker.
 */
package com.lanbelor.ads.test.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.facebook.share.internal.d;

public final class ConfigButtonListener implements View.OnClickListener {

    public final TestConfigActivity activity;
    public final int index;

    public ConfigButtonListener(TestConfigActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // clear the stored test config and leave
                d.B0(activity, "", "");
                activity.finish();
                break;
            case 1:
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://help-docs.example/docs/test-config"));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // A missing viewer for the help Intent is caught here and reported with a
                    // toast instead of crashing.
                    Toast.makeText(activity, "无法查看帮助文档", Toast.LENGTH_SHORT).show();
                }
                break;
            // Any index other than 0 or 1 lands here, so the reselect button's index 2 is handled
            // by this branch.
            default:
                // clear the stored test config and pick a new file
                d.B0(activity, "", "");
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/json");
                // Request code 32 must match the check in TestConfigActivity.onActivityResult,
                // which handles the picked file.
                activity.startActivityForResult(intent, 32);
                Toast.makeText(activity, "请点击选择您的测试配置", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
