/*
 * Login screen. Tapping the button checks the email against a regex through ValidationUtils and
 * requires at least 6 password characters, then sends the credentials and a fixed "19" to the
 * API's login call. A missing body or a response_code other than 200 shows an error dialog with
 * the server message. A 200 stores a User in ObjectBox, saves profile fields and the is_logged_in
 * and rep_id preferences, then opens ExecutiveArea and finishes. A network failure hides the
 * indicator and shows a generic error toast.
 */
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

public final class LoginActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((Button) findCachedView(ViewIds.loginButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Needs a user part of letters, digits, _, -, or +, optionally dot-separated, then
                // @, host labels, and a final dot followed by two or more letters; a value with no
                // dot after the @ fails.
                String pattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
                TextInputEditText username = (TextInputEditText) findCachedView(ViewIds.username);
                Intrinsics.checkExpressionValueIsNotNull(username, "username");
                // On failure the click ends with a toast, and no request is sent.
                if (!ValidationUtils.validateInput(username, pattern, "Invalid email", true)) {
                    Activity activity = LoginActivity.this;
                    Toasty.error(activity, activity.getString(R.string.valid_email), Toast.LENGTH_SHORT, true).show();
                    return;
                }
                EditText password = (TextInputEditText) findCachedView(ViewIds.password);
                Intrinsics.checkExpressionValueIsNotNull(password, "password");
                boolean pwdValid = true;
                // length counts every character in the field, spaces included, so 5 fails and 6
                // passes.
                int pwdLength = password.length();
                String errString = "Minimum 6 characters Required";
                if (pwdLength < 6) {
                    // setError marks the field itself, in addition to the toast below.
                    password.setError(errString);
                    pwdValid = false;
                }
                if (!pwdValid) {
                    Activity activity = LoginActivity.this;
                    Toasty.error(activity, activity.getString(R.string.password_must), Toast.LENGTH_SHORT, true).show();
                    return;
                }
                AVLoadingIndicatorView av = (AVLoadingIndicatorView) findCachedView(ViewIds.avProgressbar);
                Intrinsics.checkExpressionValueIsNotNull(av, "avProgressbar");
                // Shown before the request; onFailure and onResponse each hide it again.
                av.setVisibility(View.VISIBLE);
                RollersApi service = ApiClient.instance.getService();
                String usernameText = String.valueOf(username.getText());
                // enqueue runs asynchronously, and Retrofit on Android delivers these callbacks on
                // the main thread, so the views can be touched directly.
                service.login(usernameText, String.valueOf(password.getText()), "19").enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        Intrinsics.checkParameterIsNotNull(call, "call");
                        Intrinsics.checkParameterIsNotNull(t, "t");
                        AVLoadingIndicatorView av = (AVLoadingIndicatorView) findCachedView(ViewIds.avProgressbar);
                        Intrinsics.checkExpressionValueIsNotNull(av, "avProgressbar");
                        av.setVisibility(View.GONE);
                        // Transport or parsing failures give only a generic message, and the
                        // Throwable is neither shown nor logged.
                        Toasty.error(getApplicationContext(), getString(R.string.something), Toast.LENGTH_LONG, true).show();
                    }

                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        Intrinsics.checkParameterIsNotNull(call, "call");
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        AVLoadingIndicatorView av = (AVLoadingIndicatorView) findCachedView(ViewIds.avProgressbar);
                        Intrinsics.checkExpressionValueIsNotNull(av, "avProgressbar");
                        av.setVisibility(View.GONE);
                        // Retrofit returns a null body for non-2xx HTTP codes, and a 2xx reply
                        // whose response_code is not 200 is treated as an error too.
                        LoginResponse loginResponse = response.body();
                        if (loginResponse == null || loginResponse.getResponse_code() != 200) {
                            Activity activity = LoginActivity.this;
                            // With no body, the null message adds the text null.
                            String message = "" + (loginResponse == null ? null : loginResponse.getMessage());
                            Intrinsics.checkParameterIsNotNull(activity, "context");
                            Intrinsics.checkParameterIsNotNull(message, "message");
                            SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                            dialog.setTitleText("Error");
                            dialog.setContentText(message);
                            dialog.show();
                        } else {
                            // The ObjectBox store must be set up before a login succeeds;
                            // otherwise this branch throws an uninitialized-property exception.
                            BoxStore boxStore = ObjectBoxStore.boxStore;
                            if (boxStore == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("boxStore");
                                throw null;
                            }
                            Box<User> userBox = boxStore.boxFor(User.class);
                            Intrinsics.checkExpressionValueIsNotNull(userBox, "boxFor(T::class.java)");
                            User user = new User();
                            user.name = loginResponse.getFirstname();
                            user.repId = loginResponse.getRep_id();
                            user.mobile = loginResponse.getMobile();
                            user.email = loginResponse.getUsername();
                            user.apiKey = "";
                            user.hqName = loginResponse.getHq_name();
                            // A UniqueViolationException from the box is logged, and login
                            // continues with the preferences below.
                            try {
                                userBox.put(user);
                            } catch (UniqueViolationException e) {
                                Log.e("", "" + e.getLocalizedMessage());
                            }
                            // These string preferences hold the same profile values as the User
                            // record.
                            PrefsHelper.putString("firstname", loginResponse.getFirstname());
                            PrefsHelper.putString("mobile", loginResponse.getMobile());
                            PrefsHelper.putString("email", loginResponse.getUsername());
                            PrefsHelper.putString("hq_name", loginResponse.getHq_name());
                            // BaseActivity checks is_logged_in. apply updates the in-memory
                            // preferences at once, so ExecutiveArea sees true even before the disk
                            // write finishes.
                            SharedPreferences.Editor editor = PrefsHelper.getPreferences().edit();
                            editor.putBoolean("is_logged_in", true);
                            editor.apply();
                            // ExecutiveArea uses rep_id for the 14-day sync and the crash reporting
                            // setup.
                            SharedPreferences.Editor editor2 = PrefsHelper.getPreferences().edit();
                            editor2.putInt("rep_id", loginResponse.getRep_id());
                            editor2.apply();
                            startActivity(new Intent(LoginActivity.this, ExecutiveArea.class));
                            // Finishing removes the login screen, so pressing Back from
                            // ExecutiveArea does not return here.
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Lazy id cache; a null result is stored but looked up again on the next call.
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
