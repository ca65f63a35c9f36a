package restrictive

import com.facebook.c_2
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.w_2
import belvera.ErrorTracker
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

/** Central registry for managing restrictive events and parameters. */
object RestrictiveEventManager {
  /** A restrictive event rule from app settings. */
  class RestrictiveEventRule(
    var eventName: String,
    var restrictiveParams: MutableMap<String, String>,
  )

  // Singleton instance for storing restrictive event rules and eventsToDrop from app settings
  private var initialized = false
  /**
   * A plain list that loadRestrictiveRules clears and refills. Readers iterate over a copy of it.
   */
  private val restrictiveRules: MutableList<RestrictiveEventRule> = mutableListOf()
  private val processEventNames: MutableSet<String> = CopyOnWriteArraySet()

  /**
   * Gets restrictive param value from restrictive event rules for parameter mapping.
   *
   * @param eventName The event name to check rules against
   * @param paramName The parameter name to get restrictive value for
   * @return The restrictive param value if exists, null otherwise
   */
  fun getRestrictiveParam(
    eventName: String?,
    paramName: String?,
  ): String? {
    // Returns null without checking any rule when ErrorTracker.isTracked reports this object.
    if (ErrorTracker.isTracked(this)) return null
    try {
      // Get restrictive event rules for parameter filtering
      val currentRestrictiveRules = restrictiveRules

      // Check restrictive event rules for parameter mapping
      for (restrictiveRule in ArrayList<RestrictiveEventRule?>(currentRestrictiveRules)) {
        // Handle parameter filtering
        if (restrictiveRule != null && eventName == restrictiveRule.eventName) {
          // Rules are checked in load order. The first rule with this event name that lists
          // paramName supplies the value.
          for (restrictiveName in restrictiveRule.restrictiveParams.keys) {
            if (paramName == restrictiveName) {
              return restrictiveRule.restrictiveParams[restrictiveName]
            }
          }
        }
      }
    } catch (e: Exception) {
    } catch (t: Throwable) {
      // Exceptions are dropped silently and other Throwables are reported. Either way the lookup
      // returns null.
      ErrorTracker.reportException(this, t)
    }
    return null
  }

  /** Loads restrictive event rules and eventsToDrop from app settings. */
  fun loadRestrictiveRules() {
    val processEventNamesSet = processEventNames
    val restrictiveRulesList = restrictiveRules
    if (ErrorTracker.isTracked(this)) return
    try {
      val fetched =
        FetchedAppSettingsManager.k(c_2.b(), false)
      // Null settings, or a null or empty rules string, leave the existing rules and event names
      // in place.
      if (fetched != null) {
        val rules = fetched.k
        if (rules != null && rules.isNotEmpty()) {
          val eventNames = JSONObject(rules)
          // Cleared only after rules parses as a JSON object, so a parse error keeps the previous
          // state.
          restrictiveRulesList.clear()
          processEventNamesSet.clear()

          // Convert restrictive rules from app settings
          val keys = eventNames.keys()
          while (keys.hasNext()) {
            val eventName = keys.next()
            val ruleJSON = eventNames.getJSONObject(eventName)
            if (ruleJSON != null) {
              // Process restrictive parameter filtering rules
              val restrictiveParamsJSON =
                ruleJSON.optJSONObject("restrictive_param")
              val restrictiveParams: MutableMap<String, String> = HashMap()
              val restrictiveRule = RestrictiveEventRule(eventName!!, restrictiveParams)
              // A rule is stored only when restrictive_param is an object. Its params then come
              // from w_2.f, replacing the empty map.
              if (restrictiveParamsJSON != null) {
                restrictiveRule.restrictiveParams =
                  w_2.f(
                    restrictiveParamsJSON,
                  )
                restrictiveRulesList.add(restrictiveRule)
              }

              // Process eventsToDrop rules
              if (ruleJSON.has("process_event_name")) {
                // Marked whenever process_event_name is present, whatever its value and whether or
                // not restrictive_param exists.
                processEventNamesSet.add(eventName)
              }
            }
          }
        }
      }
    } catch (e: Exception) {
    } catch (t: Throwable) {
      ErrorTracker.reportException(this, t)
    }
  }
}
