/*
 * Splits a byte array into consecutive Pdu records, parsing eagerly in the constructor so getPdus
 * returns a ready list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PduParser {

    public byte[] data;
    public List<Pdu> pdus;

    public PduParser(byte[] data) {
        this.data = data;
        pdus = parsePdus();
    }

    public final List<Pdu> parsePdus() {
        Pdu pdu;
        int commandPosition = 0;
        List<Pdu> pduList = new ArrayList<>();
        do {
            pdu = Pdu.parse(data, commandPosition);
            if (pdu != null) {
                // Advances past the declared length plus one byte. A pdu at 0 declaring 4 puts the
                // next parse at 5.
                commandPosition += pdu.getDeclaredLength() + 1;
                pduList.add(pdu);
            }
        } while (pdu != null && commandPosition < data.length);
        return pduList;
    }

    public List<Pdu> getPdus() {
        return pdus;
    }
}
