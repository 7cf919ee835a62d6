/*
 * Builds a MessageRecord against MessageRecord.SCHEMA in the Avro specific-record style. Each
 * setter checks its value against the schema field at a fixed position, stores it, marks that
 * position as set and returns the builder for chaining. build then fills every record field from
 * the stored value when its flag is set, or from the schema default otherwise, and wraps any
 * failure in AvroRuntimeException. build does not reset the builder, so building again yields a
 * new record with the same values.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.specific.SpecificRecordBuilderBase;

/**
 * Builder for {@link MessageRecord}.
 */
public final class MessageBuilder extends SpecificRecordBuilderBase<MessageRecord> {

    /**
     * Each field pairs with one schema position: title is 0 through description at 12, then extra
     * 13, attributes 14 and enabled 15; the flag at that position says whether the field was set.
     */
    private CharSequence title;
    private CharSequence subtitle;
    private CharSequence summary;
    private long time;
    private List items;
    private MessageType type;
    private boolean flag;
    private List entries;
    private MessageKind kind;
    private CharSequence label;
    private CharSequence hint;
    private CharSequence tag;
    private CharSequence description;

    /**
     * The byte argument is never read; it only gives this package-private entry point a signature
     * distinct from the private no-argument constructor.
     */
    MessageBuilder(byte ignored) {
        this();
    }

    /**
     * Construct instance of MessageRecord builder.
     */
    private MessageBuilder() {
        // The schema fixes the field list and the length of the set-flag array that fieldSetFlags
        // returns.
        super(MessageRecord.SCHEMA);
    }

    /**
     * Set title.
     *
     * @param title
     *         Title.
     *
     * @return Builder.
     */
    public MessageBuilder setTitle(CharSequence title) {
        // validate rejects null for a field whose schema does not accept null, throwing
        // AvroRuntimeException before anything is stored, so a failed set leaves the old value and
        // flag unchanged.
        validate(fields()[0], title);
        this.title = title;
        // Writing through fieldSetFlags updates the builder's own array, which is what build
        // reads; without this line build would ignore the value and use the default.
        fieldSetFlags()[0] = true;

        return this;
    }

    /**
     * Set subtitle.
     *
     * @param subtitle
     *         Subtitle.
     *
     * @return Builder.
     */
    public MessageBuilder setSubtitle(CharSequence subtitle) {
        validate(fields()[1], subtitle);
        this.subtitle = subtitle;
        fieldSetFlags()[1] = true;

        return this;
    }

    /**
     * Set summary.
     *
     * @param summary
     *         Summary.
     *
     * @return Builder.
     */
    public MessageBuilder setSummary(CharSequence summary) {
        validate(fields()[2], summary);
        this.summary = summary;
        fieldSetFlags()[2] = true;

        return this;
    }

    /**
     * Set time.
     *
     * @param time
     *         Time.
     *
     * @return Builder.
     */
    public MessageBuilder setTime(long time) {
        // Once boxed for validate, a primitive is never null, so this call cannot reject it.
        validate(fields()[3], time);
        this.time = time;
        fieldSetFlags()[3] = true;

        return this;
    }

    /**
     * Set items.
     *
     * @param items
     *         Items.
     *
     * @return Builder.
     */
    public MessageBuilder setItems(List items) {
        validate(fields()[4], items);
        // The list is kept by reference, so the built record holds the same List and sees any
        // later changes to it.
        this.items = items;
        fieldSetFlags()[4] = true;

        return this;
    }

    /**
     * Set type.
     *
     * @param type
     *         Type.
     *
     * @return Builder.
     */
    public MessageBuilder setType(MessageType type) {
        validate(fields()[5], type);
        this.type = type;
        fieldSetFlags()[5] = true;

        return this;
    }

    /**
     * Set flag.
     *
     * @param flag
     *         Flag.
     *
     * @return Builder.
     */
    public MessageBuilder setFlag(boolean flag) {
        validate(fields()[6], flag);
        this.flag = flag;
        fieldSetFlags()[6] = true;

        return this;
    }

    /**
     * Set entries.
     *
     * @param entries
     *         Entries.
     *
     * @return Builder.
     */
    public MessageBuilder setEntries(List entries) {
        validate(fields()[7], entries);
        this.entries = entries;
        fieldSetFlags()[7] = true;

        return this;
    }

    /**
     * Set kind.
     *
     * @param kind
     *         Kind.
     *
     * @return Builder.
     */
    public MessageBuilder setKind(MessageKind kind) {
        validate(fields()[8], kind);
        this.kind = kind;
        fieldSetFlags()[8] = true;

        return this;
    }

    /**
     * Set label.
     *
     * @param label
     *         Label.
     *
     * @return Builder.
     */
    public MessageBuilder setLabel(CharSequence label) {
        validate(fields()[9], label);
        this.label = label;
        fieldSetFlags()[9] = true;

        return this;
    }

    /**
     * Set hint.
     *
     * @param hint
     *         Hint.
     *
     * @return Builder.
     */
    public MessageBuilder setHint(CharSequence hint) {
        validate(fields()[10], hint);
        this.hint = hint;
        fieldSetFlags()[10] = true;

        return this;
    }

    /**
     * Set tag.
     *
     * @param tag
     *         Tag.
     *
     * @return Builder.
     */
    public MessageBuilder setTag(CharSequence tag) {
        validate(fields()[11], tag);
        this.tag = tag;
        fieldSetFlags()[11] = true;

        return this;
    }

    /**
     * Set description.
     *
     * @param description
     *         Description.
     *
     * @return Builder.
     */
    public MessageBuilder setDescription(CharSequence description) {
        validate(fields()[12], description);
        this.description = description;
        fieldSetFlags()[12] = true;

        return this;
    }

    /**
     * Build record.
     *
     * @return Record.
     */
    public MessageRecord build() {
        try {
            final MessageRecord result = new MessageRecord();
            // A position that was never set falls back to defaultValue, which reads the schema
            // default for that field.
            result.title = fieldSetFlags()[0] ? title : (CharSequence) defaultValue(fields()[0]);
            result.subtitle = fieldSetFlags()[1] ? subtitle : (CharSequence) defaultValue(fields()[1]);
            result.summary = fieldSetFlags()[2] ? summary : (CharSequence) defaultValue(fields()[2]);
            // A null default for the primitive time, flag or enabled fields fails on unboxing and
            // is rethrown as AvroRuntimeException.
            result.time = fieldSetFlags()[3] ? time : (long) defaultValue(fields()[3]);
            result.items = fieldSetFlags()[4] ? items : (List) defaultValue(fields()[4]);
            result.type = fieldSetFlags()[5] ? type : (MessageType) defaultValue(fields()[5]);
            result.flag = fieldSetFlags()[6] ? flag : (boolean) defaultValue(fields()[6]);
            result.entries = fieldSetFlags()[7] ? entries : (List) defaultValue(fields()[7]);
            result.kind = fieldSetFlags()[8] ? kind : (MessageKind) defaultValue(fields()[8]);
            result.label = fieldSetFlags()[9] ? label : (CharSequence) defaultValue(fields()[9]);
            result.hint = fieldSetFlags()[10] ? hint : (CharSequence) defaultValue(fields()[10]);
            result.tag = fieldSetFlags()[11] ? tag : (CharSequence) defaultValue(fields()[11]);
            result.description = fieldSetFlags()[12] ? description : (CharSequence) defaultValue(fields()[12]);
            // Fields 13 to 15 follow the same rule, reading extra, attributes and enabled, which
            // are declared at the end of the class.
            result.extra = fieldSetFlags()[13] ? extra : (MessageExtra) defaultValue(fields()[13]);
            result.attributes = fieldSetFlags()[14] ? attributes : (Map) defaultValue(fields()[14]);
            result.enabled = fieldSetFlags()[15] ? enabled : (boolean) defaultValue(fields()[15]);

            return result;
        } catch (Exception e) {
            // Wrapping keeps the failure unchecked, so a missing or mistyped default reaches the
            // caller as AvroRuntimeException with the cause attached.
            throw new AvroRuntimeException(e);
        }
    }

    private MessageExtra extra;
    private Map attributes;
    private boolean enabled;
}
