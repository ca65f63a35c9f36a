/*
 * Declares two calls that each return a Play services Task, one typed with c_2 and one untyped.
 */
package app.auth;

import Y7.c_2;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    Task<c_2> fetchTokenResult();

    Task getToken();
}
