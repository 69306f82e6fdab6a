package com.minolio.base.data.entity.gift;

/**
 * The data part of the /api/giftsvc/createGiftDemnd.ssg response (InsertGiftItem, ReqPresentSend).
 * Success or failure is read from the surrounding GetCommonData; no caller reads a field of the
 * data itself, so none is mapped here.
 */
public class GiftResult {
}
