/*
 * Shows a short custom toast built from the toast layout, choosing the icon from a type string.
 */
package com.fenromex.ranbheriapp.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenromex.ranbheriapp.R;

public class ExtraJavaClass {
    /**
     * Only static helpers exist here, so a private constructor blocks instantiation.
     */
    private ExtraJavaClass(){}

    /**
     * Custom Toast
     */
    public static void customToast(Context mContext,String message, String type)
    {
        Toast toast = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        // With a null root, the layout's root layout parameters are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.toast,null);
        ImageView icon = view.findViewById(R.id.icon);
        TextView mText = view.findViewById(R.id.message);


        // A null type throws here, because switching on a String calls its methods. "success" and
        // "error" set their icon and make it visible, while "normal" leaves the layout's default
        // icon state.
        switch (type)
        {
            case "success":
                icon.setImageResource(R.drawable.ic_icons8_ok);
                icon.setVisibility(View.VISIBLE);
                mText.setText(message);
                break;

            case "error":
                icon.setImageResource(R.drawable.ic_icons8_cancel);
                icon.setVisibility(View.VISIBLE);
                mText.setText(message);
                break;

            case "normal":
                mText.setText(message);
                break;
            default:
                // Any other type, for example "warning", ignores message and shows empty text.
                mText.setText("");
                break;
        }

        toast.setView(view);

        toast.show();

    }
}
