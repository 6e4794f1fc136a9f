/*
 * Stores a FlowPageCallback into the loginInfoRepository field of a survey details screen, as a
 * static injection step.
 */
package survey.di;

import com.valdavo.iofficemx.survey.ui.SurveyDetailsActivity;

import app.flow.ui.FlowPageCallback;

public final class SurveyDetailsFieldInjector {
    public static void injectLoginInfoRepository(SurveyDetailsActivity paramSurveyDetailsActivity,
                                                 FlowPageCallback paramFlowPageCallback)
    {
        // Direct field write with no checks; calling it again replaces the earlier reference.
        paramSurveyDetailsActivity.loginInfoRepository = paramFlowPageCallback;
    }
}
