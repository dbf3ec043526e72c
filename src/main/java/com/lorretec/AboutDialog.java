/*
 * Builds the about dialog from its layout and fills the title1 text view through a
 * SpannableBuilder, appending an attribution line, then a version heading, a newline and the
 * numbered changelog, before calling show on the builder.
 */
package com.lorretec;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.github.tvbox.osc.R;

public final class AboutDialog extends BaseDialog {
    public AboutDialog(Activity context) {
        super(context);

        setContentView(R.layout.dialog_about);

        TextView title1 = findViewById(R.id.title1);
        SpannableBuilder builder1 = new SpannableBuilder(title1);
        builder1.append("公众号 星河工作室");
        // The bold and color fields are set only after the first append, so the attribution line
        // goes in before they change.
        builder1.bold = true;
        builder1.color = Color.RED;
        builder1.append("5.0.44.1更新日志:");
        builder1.append("\n");
        builder1.append(
                 "1.优化内存占用\n" +
                         "2.修复部分设备自动填充导致的崩溃\n" +
                         "3.优化直播播放错误换源逻辑\n" +
                         "4.支持多分辨率播放\n" +
                        "5.更新htmlParser\n" +
                        "6.默认播放不自动全屏\n" +
                        "7.js适配\n" +
                        "8.历史记录优化\n"
        );
        builder1.show();
    }

}
