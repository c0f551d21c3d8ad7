package com.seldenor.common;

import java.util.LinkedHashMap;

/** The income currencies (id to name) as they are saved to CURRENCY_array.json. */
public class Currency_Array {

    public LinkedHashMap<String, String> CURRENCY;
}
