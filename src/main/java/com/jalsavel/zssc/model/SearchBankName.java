package com.jalsavel.zssc.model;

import com.jalsavel.zssc.model.base.BankName;

/**
 * The bank found for a card number; same shape as BankName.
 */
public class SearchBankName extends BankName {
}
