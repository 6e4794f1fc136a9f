/*
 * Contract for an injector that fills in the dependencies of a survey attachment screen.
 */
package survey.di;

import com.valdavo.iofficemx.survey.ui.SurveyAttachmentActivity;

public interface SurveyAttachmentMembersInjector {
    void inject(SurveyAttachmentActivity paramSurveyAttachmentActivity);
}
