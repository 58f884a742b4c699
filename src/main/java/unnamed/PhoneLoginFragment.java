/*
 * Login screen fragment that shows either a phone form or an email form and acts as the view side
 * of a login presenter. onCreateView finds the widgets and wires clicks and keyboard actions.
 * onActivityCreated then picks the mode from the region check, creates the presenter and switches
 * layouts. The login button, or the done key on either password field, calls the presenter's phone
 * or email login. The getters and the goToMain, toast and loading methods are this class's side of
 * LoginContract.LoginView. Sign-up and forgot-password open a separate fragment pre-filled with
 * the typed phone number or email.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.login.EmailSignOrForgetFragment;
import com.ixbetia.eaglesoccer.feature.login.PhoneSignUpOrForgetFragment;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;

public class PhoneLoginFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener, LoginContract.LoginView {

    private ImageView closeButton;
    private TextView loginButton;
    private TextView signUpButton;
    private TextView forgetPwdButton;
    private EditText phoneInput;
    private EditText passwordInput;
    private RelativeLayout emailLayout;
    private RelativeLayout phoneLayout;
    private EditText emailInput;
    private EditText emailPasswordInput;
    /**
     * Set once in onActivityCreated; true selects the phone layout, phone login and phone sign-up
     * screens, and false selects the email ones.
     */
    private boolean phoneLogin;

    /**
     * Assigned only through setPresenter, which must have run before the first login click or done
     * key.
     */
    private LoginContract.LoginPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_phone_login, container, false);
        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        loginButton = (TextView) view.findViewById(R.id.tv_login);
        forgetPwdButton = (TextView) view.findViewById(R.id.tv_forget_pwd);
        signUpButton = (TextView) view.findViewById(R.id.tv_sign_up);
        phoneInput = (EditText) view.findViewById(R.id.et_phone_number);
        passwordInput = (EditText) view.findViewById(R.id.et_password);
        emailInput = (EditText) view.findViewById(R.id.et_email);
        emailPasswordInput = (EditText) view.findViewById(R.id.et_email_password);
        emailLayout = (RelativeLayout) view.findViewById(R.id.layout_email);
        phoneLayout = (RelativeLayout) view.findViewById(R.id.layout_phone);

        closeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgetPwdButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        passwordInput.setOnEditorActionListener(this);
        emailPasswordInput.setOnEditorActionListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The mode must be known before updateLayout runs and before any click handler reads it.
        phoneLogin = LocaleUtils.isChinaRegion();

        // The new presenter is not kept here; the field gets its value only when setPresenter is
        // called.
        new LoginPresenterImpl(this);
        // Runs after onCreateView, so the layout views it touches have already been found.
        updateLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void updateLayout() {
        signUpButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Exactly one of the two forms is visible; GONE also removes the hidden form from the
        // layout.
        if (phoneLogin) {
            emailLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            emailLayout.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public String initTopBar() {
        // Returns the phone field's raw, untrimmed text; an empty field gives an empty string.
        return phoneInput.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordInput.getText().toString();
    }

    @Override
    public String getEmail() {
        return emailInput.getText().toString();
    }

    @Override
    public String getEmailPassword() {
        return emailPasswordInput.getText().toString();
    }

    @Override
    public void goToMain() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MainActivity.class);
        startActivity(intent);
        // Finishing the host activity after starting MainActivity keeps the login screen out of
        // the back stack.
        getActivity().finish();
    }

    @Override
    public void displayToast(int resId, boolean longToast) {
        showToast(resId, longToast);
    }

    @Override
    public void showRegisterTip(int resId) {
        showEmptyError(resId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Removes only this fragment through the activity's support manager and leaves the
                // host activity open.
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
                break;
            case R.id.tv_login:
                submitLogin();
                break;
            case R.id.tv_sign_up:
                openSignUp();
                break;
            case R.id.tv_forget_pwd:
                // The forgot-password button passes mode 1 and sign-up passes 0 to the same
                // screens.
                if (phoneLogin) {
                    openPhoneSignUp(1);
                } else {
                    openEmailSignUp(1);
                }
                break;
            default:
                break;
        }
    }

    private void submitLogin() {
        if (phoneLogin) {
            presenter.loginWithPhone();
        } else {
            presenter.loginWithEmail();
        }
    }

    private void openSignUp() {
        if (phoneLogin) {
            openPhoneSignUp(0);
        } else {
            openEmailSignUp(0);
        }
    }

    private void openPhoneSignUp(int signUp) {
        PhoneSignUpOrForgetFragment fragment = new PhoneSignUpOrForgetFragment();
        // Pre-fills the next screen with whatever phone number is typed, which may be empty.
        fragment.setPhone(phoneInput.getText().toString());
        fragment.setType(signUp);
        ActivityNavigator.addFragment(getFragmentManager().beginTransaction(), fragment, R.id.tv_login);
    }

    private void openEmailSignUp(int signUp) {
        EmailSignOrForgetFragment fragment = new EmailSignOrForgetFragment();
        // Pre-fills the next screen with the typed email, which may be empty, and passes the mode
        // through setMode.
        fragment.setEmail(emailInput.getText().toString());
        fragment.setMode(signUp);
        ActivityNavigator.addFragment(getFragmentManager().beginTransaction(), fragment, R.id.tv_login);
    }

    @Override
    public void showLoading() {
        createLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void setPresenter(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action on one of the two password fields submits; other actions and other
        // fields fall through.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            boolean pwdDone = v.getId() == R.id.et_password;
            boolean emailDone = v.getId() == R.id.et_email_password;
            if (pwdDone || emailDone) {
                submitLogin();
            }
        }
        // Returning false leaves the event unconsumed, so the framework's default done handling
        // still runs.
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
