/*
 * Dagger module that stores the PersonalFragment given to its constructor and returns that same
 * fragment whenever one is requested.
 */
package com.wellero.dqxt.injector.modules.fragment;

import com.wellero.dqxt.ui.personal.PersonalFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalModule {

    private final PersonalFragment view;

    public PersonalModule(PersonalFragment view) {
        this.view = view;
    }

    @Provides
    public PersonalFragment providePersonalFragment() {
        return view;
    }
}
