package com.belrozo.videobox.eventlog;

/*package*/ abstract class EventBase {
}
