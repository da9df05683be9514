// Stand-in for Urban Airship's AirshipChannel (with its TagEditor and AttributeEditor): keeps id, tags and attributes in memory.
package com.urbanairship.channel

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class AirshipChannel internal constructor() {

    private val listeners = CopyOnWriteArrayList<AirshipChannelListener>()
    private val tagSet = LinkedHashSet<String>()
    private val attributeMap = LinkedHashMap<String, String>()

    /** The channel id, null until the channel is created. */
    var id: String? = null
        private set

    val tags: Set<String>
        get() = synchronized(this) { tagSet.toSet() }

    val attributes: Map<String, String>
        get() = synchronized(this) { attributeMap.toMap() }

    fun addChannelListener(listener: AirshipChannelListener) {
        listeners.add(listener)
    }

    fun editTags(): TagEditor = TagEditor(this)

    fun editAttributes(): AttributeEditor = AttributeEditor(this)

    internal fun create() {
        if (id != null) return
        // The id is a local random UUID; Airship gets the channel id from its backend during
        // registration.
        val newId = UUID.randomUUID().toString()
        id = newId
        listeners.forEach { it.onChannelCreated(newId) }
    }

    internal fun applyTags(add: Set<String>, remove: Set<String>) {
        synchronized(this) {
            tagSet.addAll(add)
            tagSet.removeAll(remove)
        }
        notifyUpdated()
    }

    internal fun applyAttributes(set: Map<String, String>) {
        synchronized(this) { attributeMap.putAll(set) }
        notifyUpdated()
    }

    private fun notifyUpdated() {
        val current = id ?: return
        listeners.forEach { it.onChannelUpdated(current) }
    }
}

class TagEditor internal constructor(private val channel: AirshipChannel) {
    private val toAdd = LinkedHashSet<String>()
    private val toRemove = LinkedHashSet<String>()

    fun addTag(tag: String): TagEditor {
        toRemove.remove(tag)
        toAdd.add(tag)
        return this
    }

    fun removeTag(tag: String): TagEditor {
        toAdd.remove(tag)
        toRemove.add(tag)
        return this
    }

    fun apply() {
        channel.applyTags(toAdd, toRemove)
    }
}

class AttributeEditor internal constructor(private val channel: AirshipChannel) {
    private val toSet = LinkedHashMap<String, String>()

    /**
     * Only string values are stored; Airship's AttributeEditor also takes numbers and dates and
     * can remove attributes.
     */
    fun setAttribute(key: String, value: String): AttributeEditor {
        toSet[key] = value
        return this
    }

    fun apply() {
        channel.applyAttributes(toSet)
    }
}
