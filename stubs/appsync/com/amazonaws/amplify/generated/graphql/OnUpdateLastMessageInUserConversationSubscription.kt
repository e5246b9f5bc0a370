package com.amazonaws.amplify.generated.graphql

/**
 * Stand-in for the AWS AppSync code-generated subscription type (the AppSync client and its codegen
 * are not served here): the payload of "a user conversation's last message changed", with the
 * accessors the app reads.
 */
class OnUpdateLastMessageInUserConversationSubscription {
    class OnUpdateLastMessageInUserConversation(
        private val userId: String,
        private val lastMessageAt: String?,
        private val lastMessage: String?,
    ) {
        fun userId(): String = userId
        fun lastMessageAt(): String? = lastMessageAt
        fun lastMessage(): String? = lastMessage
    }
}
