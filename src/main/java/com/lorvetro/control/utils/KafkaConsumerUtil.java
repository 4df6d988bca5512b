package com.lorvetro.control.utils;

import java.util.List;
import java.util.Properties;

import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.StringDeserializer;

/**
 * Makes the string consumers of the log topics.
 */
public class KafkaConsumerUtil {
    private KafkaConsumerUtil() {
    }

    /** A consumer of the brokers in the group, reading a new group's topics from the start. */
    public static KafkaConsumer<String, String> createConsumer(List<String> brokers, String groupId) {
        Properties props = new Properties();
        // Brokers are joined as one comma-separated list, such as "a:9092,b:9092".
        props.put(ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG, String.join(",", brokers));
        props.put(ConsumerConfig.GROUP_ID_CONFIG, groupId);
        // Applies only while the group has no committed offset. A new group reads from the
        // beginning, and a known group resumes where it stopped.
        props.put(ConsumerConfig.AUTO_OFFSET_RESET_CONFIG, "earliest");
        props.put(ConsumerConfig.KEY_DESERIALIZER_CLASS_CONFIG, StringDeserializer.class.getName());
        props.put(ConsumerConfig.VALUE_DESERIALIZER_CLASS_CONFIG, StringDeserializer.class.getName());
        return new KafkaConsumer<>(props);
    }
}
