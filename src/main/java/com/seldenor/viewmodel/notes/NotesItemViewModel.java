package com.seldenor.viewmodel.notes;

/**
 * The viewmodel variable of adapter_notes_item. The row's binding only stores it; the row shows
 * its noteresult (NotesFromAPI).
 */
public class NotesItemViewModel {
}
