/*
 * Signs the user in anonymously with Firebase Authentication and then opens MainActivity. The
 * current user is read once in onCreate. The sign-in button either starts anonymous sign-in or, if
 * someone was already signed in, goes straight to the main screen. A non-cancelable progress
 * dialog covers the request and closes on success or failure.
 */
package com.fenromex.ranbheriapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.fenromex.ranbheriapp.R;

public class SignInSignUpActivity extends AppCompatActivity {
    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
    ProgressDialog progressDialog;
    private Button signInButton, signUpButton;
    private TextView forgetPassword, viewSignInLayout, viewSignUpLayout;
    private EditText signInEmailEditText, signInPasswordEditText,
            signUpEmailEditText, signUpPassword1EditText, signUpPassword2EditText;
    private LinearLayout signInLinearLayout, signUpLinearLayout;

    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior<View> mBehavior;
    private FirebaseUser currentUser;
    private String deviceId;
    String uniqueString;
    private final String users = "users";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_sign_up);
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Not cancelable, so the user cannot dismiss it while the sign-in request is pending.
        progressDialog = new ProgressDialog(this, R.style.Dialog_Theme);
        progressDialog.setCancelable(false);

        // The bottom sheet behaviour is attached to the view with id bottom_sheet in this layout.
        mBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        signInButton = findViewById(R.id.signInButton);


        signInButton.setEnabled(true);
        // Read once at creation, so a click attempts sign-in only when nobody was signed in when
        // this screen opened; otherwise it opens MainActivity at once.
        currentUser = auth.getCurrentUser();

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                progressDialog.setMessage("लोड हो रहा है...");
                progressDialog.show();

                // Only this branch contacts the server. A successful sign-in replaces this screen
                // with MainActivity, so Back does not return here.
                if (currentUser == null) {
                    auth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(@NonNull Task<AuthResult> task) {
                                    // An unsuccessful task does nothing here; the failure listener
                                    // below closes the dialog.
                                    if (task.isSuccessful()) {
                                       progressDialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }).
                            addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Log.e("TAG", e.getMessage());
                                    progressDialog.dismiss();

                                }
                            });
                } else {
                    // Someone was already signed in when the screen opened, so the main screen
                    // opens without a new sign-in.
                    progressDialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            }
        });
    }


}
