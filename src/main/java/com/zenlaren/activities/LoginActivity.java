package com.zenlaren.activities;

import app.ViewIds;
import app.api.ApiClient;
import app.api.RollersApi;
import app.database.ObjectBoxStore;
import app.util.ValidationUtils;
import app.prefs.PrefsHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zenlaren.R;
import com.zenlaren.database.User;
import com.zenlaren.model.LoginResponse;
import com.wang.avi.AVLoadingIndicatorView;

import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.Intrinsics;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.exception.UniqueViolationException;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Executive login: checks email and password locally and calls the login service. On success it
 * stores the user and session flags before opening ExecutiveArea.
 */
public final class LoginActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((Button) findCachedView(ViewIds.loginButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                String pattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
                TextInputEditText username = (TextInputEditText) findCachedView(ViewIds.username);
                Intrinsics.checkExpressionValueIsNotNull(username, "username");
                if (!ValidationUtils.validateInput(username, pattern, "Invalid email", true)) {
                    Activity activity = LoginActivity.this;
                    Toasty.error(activity, activity.getString(R.string.valid_email), Toast.LENGTH_SHORT, true).show();
                    return;
                }
                EditText password = (TextInputEditText) findCachedView(ViewIds.password);
                Intrinsics.checkExpressionValueIsNotNull(password, "password");
                boolean pwdValid = true;
                // length counts every character, spaces included, so five characters fail.
                int pwdLength = password.length();
                String errString = "Minimum 6 characters Required";
                if (pwdLength < 6) {
                    password.setError(errString);
                    pwdValid = false;
                }
                if (!pwdValid) {
                    Activity activity = LoginActivity.this;
                    Toasty.error(activity, activity.getString(R.string.password_must), Toast.LENGTH_SHORT, true).show();
                    return;
                }
                // The spinner stays visible until one of the two callbacks below hides it.
                AVLoadingIndicatorView av = (AVLoadingIndicatorView) findCachedView(ViewIds.avProgressbar);
                Intrinsics.checkExpressionValueIsNotNull(av, "avProgressbar");
                av.setVisibility(View.VISIBLE);
                RollersApi service = ApiClient.instance.getService();
                String username2 = a.b.a.a.a_2.h((TextInputEditText) findCachedView(ViewIds.username), "username");
                AppCompatEditText passwordField = (TextInputEditText) findCachedView(ViewIds.password);
                Intrinsics.checkExpressionValueIsNotNull(passwordField, "password");
                service.login(username2, String.valueOf(passwordField.getText()), "19").enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        Intrinsics.checkParameterIsNotNull(call, "call");
                        Intrinsics.checkParameterIsNotNull(t, "t");
                        AVLoadingIndicatorView av = (AVLoadingIndicatorView) findCachedView(ViewIds.avProgressbar);
                        Intrinsics.checkExpressionValueIsNotNull(av, "avProgressbar");
                        av.setVisibility(View.GONE);
                        Toasty.error(getApplicationContext(), getString(R.string.something), Toast.LENGTH_LONG, true).show();
                    }

                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        Intrinsics.checkParameterIsNotNull(call, "call");
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        AVLoadingIndicatorView av = (AVLoadingIndicatorView) findCachedView(ViewIds.avProgressbar);
                        Intrinsics.checkExpressionValueIsNotNull(av, "avProgressbar");
                        av.setVisibility(View.GONE);
                        LoginResponse loginResponse = response.body();
                        // A missing body or a response_code other than 200 is a failed login
                        // and is shown in an error dialog. Only a body with 200 logs in.
                        if (loginResponse == null || loginResponse.getResponse_code() != 200) {
                            Activity activity = LoginActivity.this;
                            StringBuilder sb = a.b.a.a.a_2.d("");
                            LoginResponse loginResponse2 = response.body();
                            // With no body, appending the null message adds the text null.
                            sb.append(loginResponse2 == null ? null : loginResponse2.getMessage());
                            String message = sb.toString();
                            Intrinsics.checkParameterIsNotNull(activity, "context");
                            Intrinsics.checkParameterIsNotNull(message, "message");
                            SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                            String str = "Error";
                            dialog.setTitleText(str);
                            dialog.setContentText(message);
                            dialog.show();
                        } else {
                            // The object store must be opened before a login succeeds, or this
                            // throws.
                            BoxStore boxStore = ObjectBoxStore.boxStore;
                            if (boxStore == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("boxStore");
                                throw null;
                            }
                            Box<User> userBox = boxStore.boxFor(User.class);
                            Intrinsics.checkExpressionValueIsNotNull(userBox, "boxFor(T::class.java)");
                            User user = new User();
                            LoginResponse loginResponse3 = response.body();
                            user.name = loginResponse3 == null ? null : loginResponse3.getFirstname();
                            LoginResponse loginResponse4 = response.body();
                            user.repId = loginResponse4 == null ? null : Integer.valueOf(loginResponse4.getRep_id());
                            LoginResponse loginResponse5 = response.body();
                            user.mobile = loginResponse5 == null ? null : loginResponse5.getMobile();
                            LoginResponse loginResponse6 = response.body();
                            user.email = loginResponse6 == null ? null : loginResponse6.getUsername();
                            user.apiKey = "";
                            LoginResponse loginResponse7 = response.body();
                            user.hqName = loginResponse7 == null ? null : loginResponse7.getHq_name();
                            // A UniqueViolationException is only logged, so a duplicate user
                            // row does not stop the login.
                            try {
                                userBox.put(user);
                            } catch (UniqueViolationException e) {
                                String str = "";
                                StringBuilder sb = a.b.a.a.a_2.d(str);
                                sb.append(e.getLocalizedMessage());
                                Log.e(str, sb.toString());
                            }
                            LoginResponse loginResponse8 = response.body();
                            PrefsHelper.putString("firstname", loginResponse8 == null ? null : loginResponse8.getFirstname());
                            LoginResponse loginResponse9 = response.body();
                            PrefsHelper.putString("mobile", loginResponse9 == null ? null : loginResponse9.getMobile());
                            LoginResponse loginResponse10 = response.body();
                            PrefsHelper.putString("email", loginResponse10 == null ? null : loginResponse10.getUsername());
                            LoginResponse loginResponse11 = response.body();
                            PrefsHelper.putString("hq_name", loginResponse11 == null ? null : loginResponse11.getHq_name());
                            // is_logged_in must be true before ExecutiveArea starts, since
                            // BaseActivity otherwise sends it straight back to the launch
                            // screen.
                            SharedPreferences.Editor editor = PrefsHelper.getPreferences().edit();
                            String str2 = "is_logged_in";
                            editor.putBoolean(str2, true);
                            editor.apply();
                            LoginResponse loginResponse12 = response.body();
                            // The body is non-null on this branch, so rep_id is always stored.
                            // ExecutiveArea uses it for the 14-day sync and the crash
                            // reporting setup.
                            if (loginResponse12 != null) {
                                String str3 = "rep_id";
                                int intValue = loginResponse12.getRep_id();
                                SharedPreferences.Editor editor2 = PrefsHelper.getPreferences().edit();
                                editor2.putInt(str3, intValue);
                                editor2.apply();
                            }
                            startActivity(new Intent(LoginActivity.this, ExecutiveArea.class));
                            // finish removes the login screen from the back stack.
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * A null result is stored but searched again on the next call, since get then returns null.
     */
    public View findCachedView(int index) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(index);
        if (view == null) {
            view = findViewById(index);
            this.viewCache.put(index, view);
        }
        return view;
    }

    public LoginActivity() {
    }

    public HashMap viewCache;
}
