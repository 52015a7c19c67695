/*
 * Shows the agreement page: the layout is inflated into this view, its text view gets the
 * agreement string and scrolls through ScrollingMovementMethod, and on attach the host's title is
 * set under TYPE_AGREEMENT.
 */
package com.netease.eplay.ui;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.callback.PageHost;

import java.util.Locale;

public class AgreementView extends StatusView {

    public static final int TYPE_AGREEMENT = 0x30;

    private TextView contentText;

    public AgreementView(Context context, PageHost host) {
        super(context);
        // pageHost must be set here, before the view is attached, because onAttachedToWindow calls
        // it.
        pageHost = host;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.l_agreement, this);
        contentText = (TextView) view.findViewById(R.id.textView1);
        contentText.setText(R.string.etext_agreement_content);
        contentText.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    protected void onAttachedToWindow() {
        String title = String.format(Locale.getDefault(), getString(R.string.etext_title_agreement));
        pageHost.updateTitle(TYPE_AGREEMENT, title);
        super.onAttachedToWindow();
    }

}
