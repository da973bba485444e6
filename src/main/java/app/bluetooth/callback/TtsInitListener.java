/*
 * Finishes text-to-speech setup for a SportsController once the engine reports its init status; on
 * success it sets normal pitch and rate and applies the controller's language.
 */
package app.bluetooth.callback;

import android.speech.tts.TextToSpeech;

import app.util.io.ThreadUtils;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final SportsController controller;

    public TtsInitListener(SportsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech tts = controller.tts;
            // If the controller has no engine at this point, setup is skipped silently and the
            // failure action is not posted.
            if (tts != null) {
                tts.setPitch(1.0F);
                controller.tts.setSpeechRate(1.0F);
                controller.applyLanguage();
            }
        } else {
            // Any non-success status goes to the failure action posted through ThreadUtils
            // instead.
            ThreadUtils.post(TtsUnavailableToast.INSTANCE);
        }
    }
}
