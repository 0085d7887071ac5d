/*
 * Builds from the wrapped builder and casts the result to Message.
 */
package app.sizing

class MessageBuilderHolder(val builder: MessageBuilder) {

    fun build(): Message {
        val message = builder.build()
        return message as Message
    }
}
