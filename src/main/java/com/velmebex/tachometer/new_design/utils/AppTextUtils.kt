package com.velmebex.tachometer.new_design.utils

object AppTextUtils {

    @JvmStatic
    fun isTextNullOrEmpty(text: String?): Boolean {
        // Whitespace-only text counts as empty: "  " gives true.
        return text == null || text.trim().isEmpty()
    }

    @JvmStatic
    fun isNotNullOrEmptyText(text: String?): Boolean {
        return !isTextNullOrEmpty(text)
    }
}
