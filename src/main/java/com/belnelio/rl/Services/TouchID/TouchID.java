/*
 * Wraps androidx BiometricPrompt for the Touch ID service: it checks whether the device can
 * authenticate at the configured strength and shows the prompt on the main activity. Open starts
 * the prompt. Success, prompt errors and setup failures all end in OnPrivatePopUpClose, which
 * hands a success flag and an integer reason to the owning TouchIDBaseService on the UI thread.
 * The face-id flag chooses weak or strong biometrics for both the support check and the prompt, so
 * it should be set before either is used.
 */
package com.belnelio.rl.Services.TouchID;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.belnelio.rl.MainActivity;
import com.belnelio.rl.R;
import com.belnelio.rl.Utils.Shared;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;

public class TouchID
{

    private BiometricPrompt.PromptInfo _promptInfo = null;
    private Executor _executor = null;
    /**
     * True by default, so weak biometrics such as face unlock count and the prompt keeps the
     * library's default authenticators. False demands strong biometrics in both the support check
     * and the prompt.
     */
    private boolean _bDisplayAlsoFaceId = true;
    /**
     * Service that receives every reported prompt result through OnPopUpClose.
     */
    private TouchIDBaseService _parent;

    public TouchID(TouchIDBaseService parent)
    {
        super();
        _parent = parent;
    }

    public void SetSupportedFaceId(boolean flVal)
    {
        _bDisplayAlsoFaceId = flVal;
    }

    public boolean IsEnable()
    {
        return IsDeviceSupportTouch();
    }

    /**
     * Text form for the JSON callbacks, which carry the flag as "true" or "false".
     */
    public String IsEnableStr()
    {
        return (IsEnable()) ? "true" : "false";
    }

    private boolean IsDeviceSupportTouch()
    {

        MainActivity activity = Shared.getInstance().GetMainActivity();

        int checkStatus;

        // With face id also allowed, weak biometrics are enough; otherwise strong biometrics are required
        if (_bDisplayAlsoFaceId == true)
        {
            checkStatus = BiometricManager.from(activity)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        }
        else
        {
            checkStatus = BiometricManager.from(activity)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        }

        // Any other status, such as no enrolled biometrics or no hardware, reports the device as
        // unsupported.
        return checkStatus == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Shows the system biometric prompt and returns at once. An error or a success later reaches
     * OnPrivatePopUpClose through the callback below.
     */
    public void Open(final String strReason)
    {
        try
        {
            MainActivity activity = Shared.getInstance().GetMainActivity();

            // With the main executor, the authentication callbacks below run on the UI thread.
            _executor = ContextCompat.getMainExecutor(activity);
            BiometricPrompt biometricPrompt = new
                    BiometricPrompt(activity, _executor, new BiometricPrompt.AuthenticationCallback()
                    {
                        @Override
                        public void onAuthenticationError(final int errorCode,
                                                          @NonNull final CharSequence errString)
                        {
                            super.onAuthenticationError(errorCode, errString);

                            // Maps library error codes to the service's reason codes. A user or
                            // system cancel, or the Cancel button, gives -2. Temporary or
                            // permanent lockout gives -8. Every other error, such as missing
                            // hardware or a timeout, gives -1.
                            switch (errorCode)
                            {
                                case BiometricPrompt.ERROR_CANCELED:
                                case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                                case BiometricPrompt.ERROR_USER_CANCELED:
                                {
                                    OnPrivatePopUpClose(false, TouchIDConstants.KEY_EROR_CANCEL);
                                    break;
                                }
                                case BiometricPrompt.ERROR_LOCKOUT:
                                case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
                                {
                                    OnPrivatePopUpClose(false, TouchIDConstants.KEY_EROR_LOCK_OUT);
                                    break;
                                }
                                default:
                                {
                                    OnPrivatePopUpClose(false, TouchIDConstants.KEY_EROR_FAILD);
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onAuthenticationSucceeded(
                                @NonNull final BiometricPrompt.AuthenticationResult result)
                        {
                            super.onAuthenticationSucceeded(result);
                            OnPrivatePopUpClose(true, 0);
                        }

                        @Override
                        public void onAuthenticationFailed()
                        {
                            super.onAuthenticationFailed();
                            // The prompt stays open for another finger; only its close answers.
                        }
                    });

            String strAppName = Shared.getInstance().GetString(R.string.app_name);

            String strTitle = "Touch ID for " + strAppName;

            String strCaption = "Cancel";
            if (_bDisplayAlsoFaceId == true)
            {
                // No authenticators are set here, so the library default applies. Negative button
                // text is required whenever device credentials are not allowed, or build() throws.
                _promptInfo = new BiometricPrompt.PromptInfo.Builder().
                        setTitle(strTitle).
                        setNegativeButtonText(strCaption).build();
            }
            else
            {
                _promptInfo = new BiometricPrompt.PromptInfo.Builder().
                        setTitle(strTitle).
                        setNegativeButtonText(strCaption).
                        setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                        .build();
            }
            biometricPrompt.authenticate(_promptInfo);
        }
        catch (Exception e)
        {
            // A failure while building or showing the prompt is reported as unsuccessful with
            // reason -5000, through the same path as prompt results.
            OnPrivatePopUpClose(false, -5000);
        }
    }

    /**
     * Reports a result asynchronously. A one-shot Timer fires after 10 ms on its own thread,
     * cancels itself so that thread ends, and posts the call to _parent.OnPopUpClose onto the UI
     * thread. The parent therefore runs on the UI thread, after the biometric callback that
     * triggered it has returned.
     */
    private void OnPrivatePopUpClose(final boolean flSuccess, final int nReason)
    {
        final Timer timer = new Timer();
        timer.schedule(
                new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        timer.cancel();
                        MainActivity mainActivity = Shared.getInstance().GetMainActivity();
                        mainActivity.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                _parent.OnPopUpClose(flSuccess, nReason);
                            }
                        });
                    }
                },
                10);
    }
}
