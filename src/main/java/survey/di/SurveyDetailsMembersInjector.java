/*
 * Contract for an injector that fills in the dependencies of a survey details screen.
 */
package survey.di;

import com.valdavo.iofficemx.survey.ui.SurveyDetailsActivity;

public interface SurveyDetailsMembersInjector {
    void inject(SurveyDetailsActivity paramSurveyDetailsActivity);
}
