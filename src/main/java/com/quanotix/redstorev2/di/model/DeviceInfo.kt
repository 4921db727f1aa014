/*
 * Gathers the six qualified device strings into one singleton that Dagger builds through the
 * injected constructor, matching each parameter by its qualifier; getXData renders four of them as
 * a JSON object.
 */
package com.quanotix.redstorev2.di.model

import com.quanotix.redstorev2.di.annotation.device.DeviceBrand
import com.quanotix.redstorev2.di.annotation.device.DeviceChipset
import com.quanotix.redstorev2.di.annotation.device.DeviceModel
import com.quanotix.redstorev2.di.annotation.device.MacAddress
import com.quanotix.redstorev2.di.annotation.device.MacAddressOriginal
import com.quanotix.redstorev2.di.annotation.device.SerialAddress

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
data class DeviceInfo @Inject constructor(
    @param:MacAddress
    val macAddress: String,
    @param:MacAddressOriginal
    val macAddressOriginal: String,
    @param:SerialAddress
    val serialNumber: String,
    @param:DeviceModel
    val deviceModel: String,
    @param:DeviceBrand
    val deviceBrand: String,
    @param:DeviceChipset
    val deviceChipset: String
) {
    fun getXData(): String {
        // The original MAC and the chipset are left out; e.g. mac AABBCCDDEEFF, serial X1, brand
        // B, model M gives {"mac":"AABBCCDDEEFF","serial":"X1","brand":"B","model":"M"}.
        return "{\"mac\":\"$macAddress\",\"serial\":\"$serialNumber\",\"brand\":\"$deviceBrand\",\"model\":\"$deviceModel\"}"
    }
}
