package com.minolio.base.data.entity.ssgtalk.csbot

/** The data of a photo message; its body holds the photo's URLs. */
class CSBotPhotoData(message: PhotoMessage?) : CSBotData<PhotoMessage>(message)
