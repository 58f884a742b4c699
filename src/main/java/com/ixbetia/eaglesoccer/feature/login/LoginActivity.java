/*
 * Shows the sign-in screen and runs each sign-in route. onCreate binds views, picks
 * region-specific buttons and the logo, and builds the terms line, whose checkbox state is saved
 * as GDPR acceptance. Taps arrive in onClick, which starts the facebook, wechat or amazfit flow or
 * opens the phone login fragment. Each remote flow sends its token through ApiClient on an IO
 * thread, saves the returned result in UserSession in onNext, and in onCompleted goes to the main
 * screen or to profile setup. onActivityResult passes results to the amazfit client and the
 * facebook callback manager, and also relays camera, gallery and crop results.
 */
package com.ixbetia.eaglesoccer.feature.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.ixbetia.eaglesoccer.CropImageActivity;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginUserResponse;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;
import com.ixbetia.z3a.common.view.FontTextView;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AmazfitAuthCallback;
import unnamed.AppLogger;
import unnamed.ApiClient;
import unnamed.AuthRequest;
import unnamed.AuthResult;
import unnamed.BasePresenter;
import unnamed.DeviceInfo;
import unnamed.EventBus;
import unnamed.ActivityNavigator;
import unnamed.HeatmapPrefs;
import unnamed.PhoneLoginFragment;
import unnamed.UriHolder;
import unnamed.NetworkUtils;
import unnamed.PreferenceStore;
import unnamed.SpanUtils;
import unnamed.ShareManager;
import unnamed.WebLauncher;
import unnamed.LocaleUtils;
import unnamed.ToastUtils;
import unnamed.PhotoPicker;
import unnamed.UserSession;

public class LoginActivity extends BaseActivity {

    /**
     * These view fields are filled by the generated binder during ButterKnife.bind and set back to
     * null when it releases the views.
     */
    LinearLayout mLayoutLoginWithWechat;
    LinearLayout mLayoutLoginWithPhone;
    LinearLayout mLayoutChina;
    LinearLayout mLayoutLoginWithFacebook;
    LinearLayout mLayoutLoginWithEmail;
    LinearLayout mLayoutForeign;
    ImageView mIvSoccerLogo;
    /**
     * Its checked state is saved as GDPR acceptance on every toggle, and the mask above the
     * buttons is visible while it is unchecked.
     */
    CheckBox mIvCheckBoxTerms;
    FrameLayout mFlUncheckedMask;
    FontTextView mTvTitleTerms;

    /**
     * Set only when the facebook button is tapped; while it is null, onActivityResult skips the
     * facebook forwarding.
     */
    private CallbackManager callbackManager;
    /**
     * Built lazily on the first amazfit login and reused afterwards, so onActivityResult can
     * always reach the same instance.
     */
    private AuthRequest authClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before updateRegionViews and the listener setup, because both read the
        // bound fields.
        ButterKnife.bind(this);

        updateRegionViews();

        // A caller can ask for the amazfit flow to start at once through this boolean extra;
        // without the extra it defaults to false.
        if (getIntent().getBooleanExtra("param_huami_auto_auth", false)) {
            loginWithAmazfit();
        }

        // A CheckBox toggles itself before its OnClickListener runs, so isChecked already gives
        // the new state: the mask becomes GONE when checked and VISIBLE when unchecked.
        mIvCheckBoxTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIvCheckBoxTerms.isChecked()) {
                    mFlUncheckedMask.setVisibility(View.GONE);
                } else {
                    mFlUncheckedMask.setVisibility(View.VISIBLE);
                }

                PreferenceStore.setGdprAccepted(mIvCheckBoxTerms.isChecked());
            }
        });

        mTvTitleTerms.setLinksClickable(true);
        // LinkMovementMethod is what routes taps on the text to its ClickableSpans; without it
        // neither span would respond.
        mTvTitleTerms.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTitleTerms.setText(buildTermsText());
    }

    /**
     * Passes SpanUtils two spans and two strings. The first span, drawn without underline, toggles
     * acceptance; the second, underlined, opens the terms web page.
     */
    private SpannableString buildTermsText() {
        return SpanUtils.buildClickableText(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // setChecked does not fire the checkbox's OnClickListener, so this span repeats
                // the mask and preference update itself.
                mIvCheckBoxTerms.setChecked(!mIvCheckBoxTerms.isChecked());
                if (mIvCheckBoxTerms.isChecked()) {
                    mFlUncheckedMask.setVisibility(View.GONE);
                } else {
                    mFlUncheckedMask.setVisibility(View.VISIBLE);
                }

                PreferenceStore.setGdprAccepted(mIvCheckBoxTerms.isChecked());
            }
        }, new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                String url = getString(R.string.zepp_terms_web_url);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets the browser intent start outside this activity's task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        }, getResources().getString(R.string.s_by_signup_login), getResources().getString(R.string.s_term_of_services));
    }

    /**
     * In the China region the China button group is shown and the foreign group hidden, and the
     * reverse happens elsewhere; the logo is chosen separately, with the soccer image for the
     * United States and the football image otherwise.
     */
    private void updateRegionViews() {
        if (LocaleUtils.isChinaRegion()) {
            mLayoutChina.setVisibility(View.VISIBLE);
            mLayoutForeign.setVisibility(View.GONE);
        } else {
            mLayoutChina.setVisibility(View.GONE);
            mLayoutForeign.setVisibility(View.VISIBLE);
        }

        if (LocaleUtils.isUnitedStates()) {
            mIvSoccerLogo.setImageResource(R.drawable.splash_screen_logo_soccer);
        } else {
            mIvSoccerLogo.setImageResource(R.drawable.splash_screen_logo_football);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Dispatches on the tapped view's id; an id that no case matches does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_login_with_facebook:
                // The manager is stored before login starts so that onActivityResult can hand the
                // SDK's result back to it.
                callbackManager = ShareManager.getInstance().getCallbackManager();

                // The dialog is shown before the SDK login and is dismissed on server completion,
                // server error or SDK error.
                createLoadingDialog();
                ShareManager.getInstance().loginWithFacebook(LoginActivity.this, new ShareManager.LoginCallback() {

                    @Override
                    public void onSuccess(Object token) {
                        String toke = (String) token;
                        ApiClient.getInstance().loginWithFacebook(toke)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber() {
                                    @Override
                                    public void onCompleted() {
                                        dismissLoadingDialog();
                                        navigateAfterLogin();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        dismissLoadingDialog();

                                        // Any HttpException ends with s_failed, whether
                                        // parseServerError returns a value or null and falls
                                        // through. ConnectException or UnknownHostException shows
                                        // s_network_error, and every other error shows s_failed;
                                        // for example, an unresolvable host gives the network
                                        // error toast.
                                        if (e instanceof HttpException) {
                                            if (NetworkUtils.parseServerError((HttpException) e) != null) {
                                                showToast(R.string.s_failed, false);
                                                return;
                                            }
                                        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                                            showToast(R.string.s_network_error, false);
                                            return;
                                        }
                                        showToast(R.string.s_failed, false);
                                    }

                                    @Override
                                    public void onNext(Object response) {
                                        // onNext runs before onCompleted, so the session is saved
                                        // before navigateAfterLogin reads the user from it.
                                        LoginResponseInfo loginResponseInfo = (LoginResponseInfo) response;
                                        handleLoginResult(loginResponseInfo);
                                    }

                                    public void handleLoginResult(LoginResponseInfo loginResponseInfo) {
                                        if (loginResponseInfo.getResult() != null) {
                                            // The facebook flow passes 3 as the second argument to
                                            // login; the wechat flow passes 2 and the amazfit flow
                                            // passes 4.
                                            UserSession.getInstance().login(loginResponseInfo.getResult(), 3);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Exception error) {
                        AppLogger.logDebugIfVerbose("facebook", "facebook login error " + error.getMessage());
                        dismissLoadingDialog();
                    }
                });
                break;

            case R.id.layout_login_with_wechat:
                // Login starts only if that package is installed; otherwise a failure toast is
                // shown and no auth request is made.
                if (DeviceInfo.isPackageInstalled(LoginActivity.this, "com.tencent.mm")) {
                    ShareManager.getInstance().loginWithWeChat(LoginActivity.this, new ShareManager.WeChatAuthCallback() {
                        @Override
                        public void onSuccess(String code) {
                            // Here the loading dialog appears only after the auth code arrives, so
                            // onFailure has no dialog to dismiss.
                            createLoadingDialog();
                            ApiClient.getInstance().loginWithWechat(code)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber() {
                                        @Override
                                        public void onCompleted() {
                                            dismissLoadingDialog();
                                            navigateAfterLogin();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            dismissLoadingDialog();

                                            if (e instanceof HttpException) {
                                                if (NetworkUtils.parseServerError((HttpException) e) != null) {
                                                    showToast(R.string.s_failed, false);
                                                    return;
                                                }
                                            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                                                showToast(R.string.s_network_error, false);
                                                return;
                                            }
                                            showToast(R.string.s_failed, false);
                                        }

                                        @Override
                                        public void onNext(Object response) {
                                            LoginResponseInfo loginResponseInfo = (LoginResponseInfo) response;
                                            handleLoginResult(loginResponseInfo);
                                        }

                                        public void handleLoginResult(LoginResponseInfo loginResponseInfo) {
                                            if (loginResponseInfo.getResult() != null) {
                                                UserSession.getInstance().login(loginResponseInfo.getResult(), 2);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onFailure() {
                            // A wechat auth failure is only logged; the user sees no toast.
                            Log.d("soccer", "loginwechat failed");
                        }
                    });
                } else {
                    ToastUtils.showFailToast(LoginActivity.this, R.string.s_not_installed);
                }
                break;
            // The email and phone buttons both open the same phone login fragment.
            case R.id.layout_login_with_email:
            case R.id.layout_login_with_phone:
                showEmailLoginFragment();
                break;
            case R.id.layout_login_with_amazfit_china:
            case R.id.layout_login_with_amazfit_foreign:
                loginWithAmazfit();
                break;
        }
    }

    /**
     * The first call builds the auth client and later calls reuse it; start runs on every call,
     * including the automatic start from onCreate.
     */
    private void loginWithAmazfit() {
        if (authClient == null) {

            authClient = new AuthRequest(this)
                    .setForceAuthorize(false)
                    .setTargetPackage("com.huami.watch.hmwatchmanager")
                    .setClientId("YOUR_CLIENT_ID")
                    .setCallback(new AmazfitAuthCallback<AuthResult>() {
                        @Override
                        public void onResult(final AuthResult authResult) {
                            String text;
                            // On error, codes 10014 and 10010 open the watch app link, 10005 shows
                            // the network error toast, and any other code shows s_failed.
                            if (authResult.hasError()) {
                                int errorCode = authResult.getErrorCode();
                                text = "Error code=" + errorCode + " ,message=" + authResult.getErrorMessage();

                                if (errorCode == 10014 || errorCode == 10010) {
                                    openWatchAppLink();
                                } else if (errorCode == 10005) {
                                    ToastUtils.showPlainToast(LoginActivity.this, R.string.s_network_error);
                                } else {
                                    ToastUtils.showPlainToast(LoginActivity.this, R.string.s_failed);
                                }
                            } else {
                                // Only the access and refresh tokens go to the server; the expiry
                                // and token type are just put into the log text.
                                String accessToken = authResult.getAccessToken();
                                String refreshToken = authResult.getRefreshToken();
                                int ttl = authResult.getExpiresIn();
                                String tokenType = authResult.getTokenType();
                                authResult.getEncryptedToken();
                                text = "Success"
                                        + " expiresIn=" + ttl
                                        + ",tokenType=" + tokenType;

                                loginWithTokens(accessToken, refreshToken);
                            }
                            Log.d(tag, text);
                        }
                    });
        }

        authClient.start(LoginActivity.this);
    }

    /**
     * Uses the same subscriber pattern as the other flows, with its own loading dialog because the
     * auth callback shows none.
     */
    private void loginWithTokens(String accessToken, String refreshToken) {
        createLoadingDialog();
        ApiClient.getInstance().loginWithAmazfitToken(accessToken, refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                        navigateAfterLogin();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();

                        if (e instanceof HttpException) {
                            if (NetworkUtils.parseServerError((HttpException) e) != null) {
                                showToast(R.string.s_failed, false);
                                return;
                            }
                        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            showToast(R.string.s_network_error, false);
                            return;
                        }
                        showToast(R.string.s_failed, false);
                    }

                    @Override
                    public void onNext(Object response) {
                        LoginResponseInfo loginResponseInfo = (LoginResponseInfo) response;
                        handleLoginResult(loginResponseInfo);
                    }

                    public void handleLoginResult(final LoginResponseInfo loginResponseInfo) {
                        if (loginResponseInfo.getResult() != null) {
                            UserSession.getInstance().login(loginResponseInfo.getResult(), 4);
                            // After the session login, the huami access token and uid from the
                            // auth data are copied into HeatmapPrefs.
                            LoginUserResponse.LoginResponseUser.AuthData authData = loginResponseInfo.getResult().getAuthData();
                            HeatmapPrefs.setDraft(authData.huami.accessToken);
                            HeatmapPrefs.setSession(authData.huami.uid);
                        }
                    }
                });
    }

    /**
     * The link depends on whether the package named by app_package_name_google_play is enabled;
     * any exception is printed and no page opens.
     */
    private void openWatchAppLink() {
        try {
            boolean isUsIsp = DeviceInfo.isPackageEnabled(this, getString(R.string.app_package_name_google_play));
            String link = isUsIsp ? "https://api-watch.huami.com/forwarding/watchUS" : "https://api-watch.huami.com/forwarding/watchAppLink";
            WebLauncher.openUrl(this, link);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A user with both height and weight non-zero goes to the main screen; for example, height 175
     * with weight 0 goes to profile setup instead.
     */
    private void navigateAfterLogin() {
        User user = UserSession.getInstance().getUser();
        if (user.getHeight() != 0 && user.getWeight() != 0)
            navigateToMain();
        else
            showProfileSetup();
    }

    private void navigateToMain() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // finish removes the login screen, so pressing Back from the main screen does not return
        // here.
        finish();
    }

    private void showProfileSetup() {
        ActivityNavigator.openImproveUser(this);
    }

    /**
     * The fragment is added through ActivityNavigator into the container with id tv_login.
     */
    private void showEmailLoginFragment() {
        PhoneLoginFragment fragment = new PhoneLoginFragment();

        ActivityNavigator.addFragment(getSupportFragmentManager().beginTransaction(), fragment,
                                        R.id.tv_login);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Amazfit auth callback
        if (authClient != null) {
            // Every result is forwarded whatever its request code, so the auth client has to
            // ignore results that are not its own.
            authClient.onActivityResult(requestCode, resultCode, data);
        }

        // Request code 1 means camera, 2 gallery and 3 crop, and each is handled only when the
        // result is RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // camera
                Uri uri = PhotoPicker.getInstance().getPendingImageUri();
                // The camera result takes the image uri that PhotoPicker saved beforehand, and it
                // is skipped when that uri is null or empty.
                if (uri != null && !TextUtils.isEmpty(uri.toString())) {
                    startCropImage(uri);
                }
            } else if (requestCode == 2) {
                // gallery
                startCropImage(data.getData());
            } else if (requestCode == 3) {
                // crop result
                Uri uri = data.getData();
                if (requestCode == 1) {
                    uri = PhotoPicker.getInstance().getPendingImageUri();
                }

                // The cropped image uri is wrapped in a UriHolder and posted on the EventBus for
                // any subscriber.
                UriHolder holder = new UriHolder(uri);
                EventBus.getInstance().post(holder);
            }
        }

        // The facebook result is forwarded only when the manager was set and the request code
        // equals the SDK's login request code.
        if (this.callbackManager != null && CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() == requestCode) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts the crop screen with request code 3 so its result comes back to the crop branch of
     * onActivityResult.
     */
    public void startCropImage(Uri image) {
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra("uri", image);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class; nothing here releases the auth client or the callback
        // manager.
        super.onDestroy();
    }
}
