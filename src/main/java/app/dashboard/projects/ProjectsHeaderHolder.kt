/*
 * Keeps one shared v_2 built from ProjectsHeaderContent on first access.
 */
package app.dashboard.projects

import r0.v_2

object ProjectsHeaderHolder {
    val content = v_2(1321850830, ProjectsHeaderContent, false)
}
