/*
 * Builds a cold Flow whose producer block runs in its own child coroutine and passes values
 * through a rendezvous channel to the collecting coroutine, which re-emits them.
 */
package channelflow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

fun <T> channelFlow(block: suspend SimpleProducerScope<T>.() -> Unit): Flow<T> {
    return flow {
        coroutineScope {
            // 管道负责向消费者发送数据
            val channel = Channel<T>(Channel.RENDEZVOUS)
            // 新建一个协程用于执行生产者逻辑
            val producerJob = launch {
                try {
                    // 执行生产者协程逻辑
                    coroutineScope {
                        block(ChannelProducerScope(this, channel))
                    }
                    // 结束channel
                    channel.close()
                } catch (e: Throwable) {
                    // Closing with the exception makes the consuming for loop rethrow it, so a
                    // producer failure reaches the collector.
                    channel.close(e)
                }
            }

            // 向消费者发送数据
            for (element in channel) {
                emit(element)
            }
            // Reached once the channel is closed normally; cancels the producer job if it is still
            // active.
            producerJob.cancel()
        }
    }.buffer(Channel.BUFFERED)
}
