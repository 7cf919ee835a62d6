package unnamed;

import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.specific.SpecificRecordBuilderBase;

/**
 * Builder for {@link BufferRecord}.
 */
public final class IntBufferBuilder extends SpecificRecordBuilderBase<BufferRecord> {

    private int value;
    private ByteBuffer buffer;

    /**
     * The byte parameter only selects this constructor; its value is never used.
     */
    IntBufferBuilder(byte ignored) {
        this();
    }

    /**
     * Construct instance of BufferRecord builder.
     */
    private IntBufferBuilder() {
        super(BufferRecord.SCHEMA);
    }

    /**
     * Set value.
     *
     * @param value
     *         Value.
     *
     * @return Builder.
     */
    public IntBufferBuilder setValue(int value) {
        // Each setter validates against its schema field, then marks the field as set so build
        // keeps it instead of the default.
        validate(fields()[0], value);
        this.value = value;
        fieldSetFlags()[0] = true;

        return this;
    }

    /**
     * Set buffer.
     *
     * @param buffer
     *         Buffer.
     *
     * @return Builder.
     */
    public IntBufferBuilder setBuffer(ByteBuffer buffer) {
        validate(fields()[1], buffer);
        this.buffer = buffer;
        fieldSetFlags()[1] = true;

        return this;
    }

    /**
     * Build record.
     *
     * @return Record.
     */
    public BufferRecord build() {
        try {
            final BufferRecord result = new BufferRecord();
            // Unset fields take the schema default; a default that cannot be cast or unboxed
            // surfaces as an AvroRuntimeException.
            result.value = fieldSetFlags()[0] ? value : (int) defaultValue(fields()[0]);
            result.buffer = fieldSetFlags()[1] ? buffer : (ByteBuffer) defaultValue(fields()[1]);

            return result;
        } catch (Exception e) {
            // Any failure while building, including a bad default, is wrapped into one exception
            // type.
            throw new AvroRuntimeException(e);
        }
    }
}
