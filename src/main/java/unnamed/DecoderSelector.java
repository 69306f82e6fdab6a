/*
 * Lists codec candidates for a MIME type and for secure or tunneling needs; DEFAULT delegates to
 * DecoderInfoUtil.getDecoderInfos.
 */
package unnamed;

import java.util.List;

public interface DecoderSelector {

    DecoderSelector DEFAULT = DecoderInfoUtil::getDecoderInfos;

    List<CodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws DecoderInfoUtil.QueryException;
}
