/*
 * Copies device and user attributes from a DeviceInfoEvent into the given check-in record, then
 * sends that record to DmrService. Any exception from the request is logged and swallowed, and the
 * mutated state is returned either way.
 */
package unnamed;

import com.pci.service.util.LogUtil;

public class DmrCheckinReducer implements Reducer2 {
    @Override
    public DmrCheckinRecord reduce(DmrCheckinRecord state, Event2 event) {
        // The cast is unconditional, so any other Event2 type throws ClassCastException before
        // state is touched.
        DeviceInfoEvent event2 = (DeviceInfoEvent)event;
        state.setAdid(event2.getAdid());
        state.setSaid(event2.getSaid());
        state.setPartner_code(event2.getPartnerCode());
        state.setMaid(event2.getMaid());
        state.setGender(event2.getGender());
        state.setAge(event2.getAge());
        state.setRegdate(event2.getRegdate());

        try{
            // request the DMR check-in with the updated state
            DmrService.requestDMRCheckin(state);
        }catch (Exception e){
            LogUtil.e(e);
        }
        return state;
    }
}
