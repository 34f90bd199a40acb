// Stand-in for the Google+ client API: the client never connects, so there is no current person or account.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.model.people.Person;

/**
 * Imitates the Google+ API with fixed answers: getCurrentPerson and getAccountName always give
 * null, and clearDefaultAccount does nothing.
 */
public final class Plus {

    public static final class PlusOptions implements Api.ApiOptions.HasOptions {

        private PlusOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public PlusOptions build() {
                return new PlusOptions();
            }
        }
    }

    public static final class People {
        private People() {
        }

        public Person getCurrentPerson(GoogleApiClient client) {
            return null;
        }
    }

    public static final class Account {
        private Account() {
        }

        public String getAccountName(GoogleApiClient client) {
            return null;
        }

        public void clearDefaultAccount(GoogleApiClient client) {
        }
    }

    public static final Api<PlusOptions> API = new Api<PlusOptions>();
    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");
    public static final People PeopleApi = new People();
    public static final Account AccountApi = new Account();

    private Plus() {
    }
}
