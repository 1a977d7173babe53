/*
 * Wraps the Firebase Remote Config singleton to expose boolean flags that gate rating prompts and
 * the rating dialog. Call init before the getters: it opens private preferences, chooses a cache
 * expiration, registers XML defaults, then fetches and activates in the background.
 */
package com.calrotor.hairclipper

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calrotor.periodtracker.R

class FirebaseRemoteConfigRepository {
    private val instance = FirebaseRemoteConfig.getInstance()
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("Period tracker", Context.MODE_PRIVATE)
        // The stale flag is cleared as it is read, so only one launch uses zero expiration and
        // fetches fresh; otherwise cached values under twelve hours old are reused.
        val cacheExpiration = if(preferences.getBoolean("CONFIG_STALE", false)) {
            preferences.edit { it.putBoolean("CONFIG_STALE", false) }
            0L
        } else 12 * 60 * 60L // 12 hours
        instance.setDefaultsAsync(R.xml.remote_config_defaults)
        // Fetched values take effect only after activate; on failure, earlier active values or
        // defaults stay.
        instance.fetch(cacheExpiration).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                instance.activate()
            }
        }
    }

    /**
     * Runs the operation on a new editor and saves it with apply, which writes in the background.
     */
    private fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Each getter reads the current active value, so results can change once a fetch completes.
     */
    fun getEnableHomeAddWaterRatingTrigger(): Boolean {
        return instance.getBoolean("enable_home_add_water_rating_trigger")
    }

    fun getEnableCalendarSaveRatingTrigger() : Boolean {
        return instance.getBoolean("enable_calendar_save_rating_trigger")
    }

    fun getEnableNotesSaveRatingTrigger() : Boolean {
        return instance.getBoolean("enable_notes_save_rating_trigger")
    }

    fun getEnableAddWeightRatingTrigger() : Boolean {
        return instance.getBoolean("enable_add_weight_rating_trigger")
    }

    fun getEnableAddTemperatureRatingTrigger() : Boolean {
        return instance.getBoolean("enable_add_temperature_rating_trigger")
    }

    fun getRateSwitch() : Boolean {
        return instance.getBoolean("rate_switch")
    }

    fun getRateDialogCanceleable() : Boolean {
        return instance.getBoolean("rate_dialog_canceleable")
    }
}
