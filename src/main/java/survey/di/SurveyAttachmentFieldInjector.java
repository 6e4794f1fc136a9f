/*
 * Sets the attachment repository on a survey attachment screen by writing its field directly, for
 * a dependency injection setup.
 */
package survey.di;

import com.valdavo.iofficemx.survey.ui.SurveyAttachmentActivity;

import repository.AttachmentRepository;
public final class SurveyAttachmentFieldInjector {
    public static void injectRepository(SurveyAttachmentActivity paramSurveyAttachmentActivity,
                                        AttachmentRepository paramAttachmentRepository)
    {
        // Assigns the reference directly with no null check, so a null argument leaves the field
        // null.
        paramSurveyAttachmentActivity.repository = paramAttachmentRepository;
    }
}
