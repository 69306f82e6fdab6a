package com.minolio.base.data.entity.ssgtalk.csbot

/** The data of a video message; its body holds the video's URLs. */
class CSBotVideoData(message: VideoMessage?) : CSBotData<VideoMessage>(message)
