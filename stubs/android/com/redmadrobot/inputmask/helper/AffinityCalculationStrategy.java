package com.redmadrobot.inputmask.helper;

/** Part of the input-mask stand-in (see MaskedTextChangedListener): how a format is chosen. */
public enum AffinityCalculationStrategy {
    WHOLE_STRING, PREFIX, CAPACITY, EXTRACTED_VALUE_CAPACITY
}
