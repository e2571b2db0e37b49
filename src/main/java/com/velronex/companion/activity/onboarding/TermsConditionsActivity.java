/*
 * Shows the terms and conditions text read from an asset file chosen by the current locale, and
 * lets the user continue only after ticking the accept box. loadTerms reads the file on an IO
 * thread and sets the text on the main thread, where URLs and two localized phrases become links.
 * startActivity then fills in link targets that have no scheme, using the current locale. A note
 * below the terms carries two clickable spans for the privacy policy and legal notice pages, and
 * continuing stores the first-run terms flag and moves on to LanguageCountryActivity.
 */
package com.velronex.companion.activity.onboarding;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

import app.util.Logger;
import app.util.PreferenceUtils;

import app.util2.AppNavigationUtils;
import app.util2.Helpers;
import app.util2.TermsUrls;

import font.FontUtil;

import io.reactivex.schedulers.Schedulers;

import app.mainthread.MainScheduler;

import resources.ResourceUtils;

/**
 * Shows the localized terms and conditions read from the application's assets.
 */
public class TermsConditionsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public CommonTextView contentText;
    public CheckBox acceptCheckBox;
    public CommonTextView noteText;
    public ShadowLayout continueLayout;
    /**
     * Holds the asset read so that onDestroy can cancel it before its result reaches the views.
     */
    private Disposable termsDisposable;

    private void readTermsFile(SingleEmitter<String> callback) throws Exception {
        // The file name is built from the first locale of the current configuration.
        String termsFileName = TermsUrls.termsPath(getResources().getConfiguration().getLocales().get(0));
        StringBuilder content = new StringBuilder();
        try (InputStream inputStream = getAssets().open(termsFileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;

            while ((line = reader.readLine()) != null) {
                // Every line, the last one included, gets a newline after it, so a file without a
                // trailing newline still ends with one.
                content.append(line);
                content.append("\n");
            }
        }

        // The whole text is emitted once reading finishes; an I/O exception thrown above becomes
        // the Single's error instead.
        callback.onSuccess(content.toString());
    }

    private void setTermsContent(String content) throws Exception {
        contentText.setText(content);
        // The pattern matches either a URL with an http, https, ftp or file scheme or either of
        // two localized phrases, ignoring case.
        String url = "((https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]|"
                + getString(R.string.new_terms_of_use_for_mylidl_account) + "|"
                + getString(R.string.new_terms_of_use_for_home_page) + ")";
        Pattern pattern = Pattern.compile(url, Pattern.CASE_INSENSITIVE);
        // With an empty scheme prefix, matched phrases become links without a scheme, which
        // startActivity then resolves.
        Linkify.addLinks(contentText, pattern, "");
    }

    private void onContinueClicked(View view) {
        // Stores false under the first-run terms key before moving on to the language and country
        // screen.
        PreferenceUtils.put(this, "SP_FIRST_RUN_TERMS_CONDITIONS", false);
        startActivity(new Intent(this, LanguageCountryActivity.class));
        finish();
    }

    @Deprecated
    public final void loadTerms() {
        // The file is read on the IO scheduler and the text is set on the main thread; a failure
        // is only logged, so the content text is never set.
        termsDisposable = Single.create(this::readTermsFile)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(this::setTermsContent, error -> Logger.log("Terms load failed: " + error));
    }

    public final void setupNoteLinks() {
        String fullText = getString(R.string.terms_and_conditions_please_also_note_ou);
        noteText.setText(Helpers.buildLinkedText(fullText,
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        AppNavigationUtils.openUrlWithLanguage(TermsConditionsActivity.this, "https://www.kitchen-app.example/{}/privacy-policy-of-the-app/", TermsUrls.getLanguageCode(TermsConditionsActivity.this));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The link text gets the red color after super has applied its default
                        // styling.
                        ds.setColor(ResourceUtils.getColor(getApplicationContext(), R.color.lib_res_color_red_start));
                    }
                },
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        AppNavigationUtils.openUrlWithLanguage(TermsConditionsActivity.this, "https://www.kitchen-app.example/{}/legal-notice/", TermsUrls.getLanguageCode(TermsConditionsActivity.this));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ResourceUtils.getColor(getApplicationContext(), R.color.lib_res_color_red_start));
                    }
                }), TextView.BufferType.SPANNABLE);
        // A transparent highlight avoids a colored box when a link is tapped, and the movement
        // method lets the spans receive taps.
        noteText.setHighlightColor(ResourceUtils.getColor(getApplicationContext(), android.R.color.transparent));
        noteText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_terms_conditions;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.lib_res_color_gray_f8f8f8;
    }

    @Override
    public void initListeners() {
        acceptCheckBox.setOnCheckedChangeListener(this);
        continueLayout.setOnClickListener(this::onContinueClicked);
    }

    @Override
    public void initView() {
        contentText = findViewById(R.id.activity_terms_and_conditions_content);
        acceptCheckBox = findViewById(R.id.activity_terms_and_conditions_accept);
        noteText = findViewById(R.id.activity_terms_and_conditions_please_also_note_ou);
        continueLayout = findViewById(R.id.activity_terms_and_conditions_shadow_layout);

        Typeface regular = FontUtil.getTypeface(this, 13);
        acceptCheckBox.setTypeface(regular);

        // Continue starts disabled, and from then on onCheckedChanged ties it to the accept box.
        continueLayout.setEnabled(false);
        setupNoteLinks();
        loadTerms();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        continueLayout.setEnabled(isChecked);
    }

    @Override
    public void onDestroy() {
        // Cancelling the read keeps setTermsContent from running on a destroyed screen.
        if (termsDisposable != null) {
            termsDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (intent != null) {
            String action = intent.getAction();
            // Only view intents, such as those from the links in contentText, are rewritten; every
            // intent still goes to the superclass.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                Logger.log("RealLinksUri  uri==" + uri);
                // Links without a scheme are resolved against the current locale.
                if (uri != null && uri.getScheme() == null) {
                    intent.setData(TermsUrls.resolveTermsUrl(getResources().getConfiguration().getLocales().get(0), uri));
                }
            }
        }
        super.startActivity(intent, options);
    }
}
