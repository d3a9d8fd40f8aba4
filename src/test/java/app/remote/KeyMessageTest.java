package app.remote;

import static org.junit.Assert.assertArrayEquals;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.util.List;

import org.junit.Test;

/** Each of the key messages reads and writes its one field, the key (field 1, a string). */
public class KeyMessageTest {
    @Test
    public void eachKeyMessageReadsAndWritesItsKey() throws Exception {
        byte[] wire = {0x0a, 0x03, 'a', 'b', 'c'};
        for (GeneratedMessageLite empty : List.<GeneratedMessageLite>of(KeyMessage.getDefaultInstance(),
                KeyMessageAlt.getDefaultInstance(), KeyMessageCopy.getDefaultInstance())) {
            MessageLite parsed = (MessageLite) empty.getParserForType().parseFrom(wire);
            assertArrayEquals(empty.getClass().getSimpleName(), wire, parsed.toByteArray());
        }
    }
}
