package com.octo.learnerapp.model

import java.io.Serializable

/**
 * The YouTube part of a gift's content; nothing reads its fields yet.
 */
class YtComm : Serializable
