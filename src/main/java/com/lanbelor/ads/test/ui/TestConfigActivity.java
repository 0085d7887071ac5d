/*
 * Screen for picking, previewing and clearing the local JSON test config used by TestManagerImpl.
 * onCreate builds a code-only layout with three buttons wired to ConfigButtonListener. When test
 * mode is not yet enabled, onCreate also opens a file picker straight away. The picker result
 * arrives in onActivityResult, which passes the file's path and text to d.B0 and then refreshes
 * the preview. onStart shows the preview as well, so it reflects the stored data each time the
 * screen becomes visible.
 */
package com.lanbelor.ads.test.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.share.internal.d;
import com.lanbelor.ads.test.TestManagerImpl;

import launcher.CoroutineLauncher;

import java.io.IOException;

public class TestConfigActivity extends AppCompatActivity {

    /**
     * Generated once per process, so the container view and the fragment transaction refer to the
     * same ID.
     */
    public static final int containerId = View.generateViewId();

    public static final int buttonColor = Color.parseColor("#9b95c9");

    public Button reselectButton,  clearButton, helpButton;

    public PreviewConfigFragment previewFragment;

    /**
     * The first call adds a new fragment, whose onViewCreated does the initial refresh; later
     * calls refresh the existing fragment directly.
     */
    public final void showPreviewFragment() {
        if (previewFragment == null) {
            previewFragment = new PreviewConfigFragment();
            getSupportFragmentManager().beginTransaction().add(containerId, previewFragment, PreviewConfigFragment.TAG).show(previewFragment).commit();
        } else {
            previewFragment.refreshContentView();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // 32 is the request code that both picker launches use; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 32) {
            if (resultData != null && resultData.getData() != null) {
                Uri uri = resultData.getData();
                try {
                    String text = CoroutineLauncher.readText(this, uri);
                    // store the chosen file's path and content as the test config
                    d.B0(this, uri.getPath(), text);
                } catch (IOException e) {
                    // A read failure is only logged; the preview is still refreshed below and
                    // shows whatever is currently stored.
                    e.printStackTrace();
                    Log.e("TestConfig ---->>>>" + "get_file", e.getMessage());
                }
                showPreviewFragment();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);

        reselectButton = new Button(this);
        clearButton = new Button(this);
        helpButton = new Button(this);
        reselectButton.setText("重选配置");
        reselectButton.setTextColor(Color.WHITE);
        reselectButton.setBackgroundColor(buttonColor);
        clearButton.setText("清除配置");
        clearButton.setBackgroundColor(buttonColor);
        clearButton.setTextColor(Color.WHITE);
        helpButton.setText("查看帮助文档");
        helpButton.setBackgroundColor(buttonColor);
        helpButton.setTextColor(Color.WHITE);

        // The three buttons share the bottom-end corner and are separated only by bottom margins
        // of 20, 200 and 380 pixels. This stacks clear, help and reselect from the bottom up.
        FrameLayout.LayoutParams clearParams = new FrameLayout.LayoutParams(-2, -2);
        clearParams.gravity = Gravity.BOTTOM | Gravity.END;
        clearParams.setMargins(0, 0, 30, 20);

        FrameLayout.LayoutParams helpParams = new FrameLayout.LayoutParams(-2, -2);
        helpParams.gravity = Gravity.BOTTOM | Gravity.END;
        helpParams.setMargins(0, 0, 30, 200);

        FrameLayout.LayoutParams reselectParams = new FrameLayout.LayoutParams(-2, -2);
        reselectParams.gravity = Gravity.BOTTOM | Gravity.END;
        reselectParams.setMargins(0, 0, 30, 380);

        TextView mKillTips = new TextView(this);
        mKillTips.setText("未选中配置，请点击「重选配置」选择配置\n或「清除配置」退出测试模式");
        FrameLayout.LayoutParams tipsParams = new FrameLayout.LayoutParams(-2, -2);
        tipsParams.gravity = Gravity.CENTER;
        container.addView(mKillTips, tipsParams);
        container.addView(clearButton, clearParams);
        container.addView(helpButton, helpParams);
        container.addView(reselectButton, reselectParams);


        setContentView(container, new ViewGroup.LayoutParams(-1, -1));

        // The indices 0, 1 and 2 select the clear, help and reselect actions in
        // ConfigButtonListener.
        clearButton.setOnClickListener(new ConfigButtonListener(this, 0));
        helpButton.setOnClickListener(new ConfigButtonListener(this,1));
        reselectButton.setOnClickListener(new ConfigButtonListener(this,2));


        // Without both a stored path and stored content, the picker opens immediately.
        if (!TestManagerImpl.getInnerInstance().isEnableTestMode()) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/json");
            startActivityForResult(intent, 32);
            Toast.makeText(this, "请点击选择您的测试配置", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, including the first, so the fragment is added once and then
        // refreshed on later returns to this screen.
        showPreviewFragment();
    }
}
