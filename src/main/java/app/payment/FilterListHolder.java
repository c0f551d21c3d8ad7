/*
 * Exposes SearchFilterState.pendingFilterList through filterList once loadFilterList is called;
 * until then filterList is null.
 */
package app.payment;

import com.seldenor.common.ChkBoxArrayClass;

import java.util.List;

public class FilterListHolder {
    public List<ChkBoxArrayClass> filterList;
    public FilterListHolder(String string){

    }
    public void loadFilterList(){
        // Only the reference is copied, so items later added to or removed from that list show
        // here too.
        filterList = SearchFilterState.pendingFilterList;
    }
}
